/*
 * Supplies the list view with one row per FeedItem from the raw items list, which the reader
 * activity replaces wholesale and then notifies. getView inflates a row only when no recycled view
 * is offered. It caches that row's child views in a ViewHolder kept as the row's tag, and it
 * rebinds text, click tags and sizes on every call. The zoom listeners change the three public
 * size fields, and the next redraw applies them. The fantasy section shows only for items whose
 * impact text is not blank.
 */
package com.TorvaTec.Football.RSS;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.TorvaTec.Football.R;

import java.util.List;

public class FeedAdapter extends BaseAdapter implements ListAdapter 
{
	/**
	 * Raw list of FeedItem objects, read by index here and by the activity's click handlers, so
	 * its order is the row order.
	 */
	public List items;
	public int titleSize = 14;
	public int bodySize = 12;
    public int dateSize = 9;
    
	private activityRSSReader activity;
	
	public FeedAdapter(List items, activityRSSReader activity)
	{
		this.items = items;
		this.activity = activity;
	}
	
	public FeedItem getItemAt(int index)
	{
		// A position past the end yields null instead of an exception, and getItem goes through
		// here too.
		if(index >= this.items.size())
			return null;
		else
			return (FeedItem)this.items.get(index);
	}
	
	public int getCount() 
	{
		return this.items.size();
	}

	public Object getItem(int position) 
	{
		return this.getItemAt(position);
	}

	public long getItemId(int position) 
	{
		// The position serves as the id, so an id names a different item once the list is
		// replaced.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View view = convertView;

		try
		{
			if(position >= this.items.size())
				return null;
			
			FeedItem item = (FeedItem)this.items.get(position);
			
			ViewHolder holder;
			
			// With no recycled view, the row is built and its children looked up once, and the
			// fantasy views are wired to the activity's shared listener.
			if(convertView == null)
			{
				 LayoutInflater inflater = this.activity.getLayoutInflater();
				 View row = inflater.inflate(R.layout.rss_messageitem, null);
				
				holder = new ViewHolder(this);
				holder.title = (TextView)row.findViewById(R.id.rss_title);
				holder.dateTime = (TextView)row.findViewById(R.id.rss_datetime);
				holder.content = (TextView)row.findViewById(R.id.rss_content);
				holder.attributionView = (TextView)row.findViewById(R.id.rss_attribution);
				holder.fantasySection = (LinearLayout)row.findViewById(R.id.rss_fantasysection);
				holder.fantasyImpactView = (TextView)row.findViewById(R.id.rss_fantasyImpact);
				holder.fantasySourceView = (TextView)row.findViewById(R.id.rss_fantasysource);
				
				holder.fantasySection.setOnClickListener(this.activity.itemClickListener);
				holder.fantasyImpactView.setOnClickListener(this.activity.itemClickListener);
				holder.fantasySourceView.setOnClickListener(this.activity.itemClickListener);
					
				view = row;
				view.setTag(holder);
			}                                          
			else
			{
				view = convertView;
				holder = (ViewHolder)view.getTag();
			}
			
			// Tags are reset on every bind, recycled rows included, so the shared click listener
			// reads the item shown now rather than the one the row first held.
			holder.fantasySection.setTag(item);
			holder.fantasyImpactView.setTag(item);
			holder.fantasySourceView.setTag(item);
			
			boolean changed = false;
			// Sizes are reapplied only when the title size differs. The fantasy views follow the
			// same flag, and catch up when they were hidden at the last change.
			if(holder.title.getTextSize() != this.titleSize)
			{
				holder.title.setTextSize(this.titleSize);
				holder.content.setTextSize(this.bodySize);
				holder.dateTime.setTextSize(this.dateSize);
				holder.attributionView.setTextSize(this.dateSize);
				changed = true;
			}
			
			holder.title.setText(item.getTitle());
			holder.dateTime.setText(item.getDate());
			holder.content.setText(item.getDescription());
			holder.attributionView.setText(item.getAttribution());
			
			if(item.getFantasyImpact() != null && item.getFantasyImpact().trim().length() > 0)
			{
				holder.fantasyImpactView.setText(item.getFantasyImpact());
				holder.fantasySourceView.setText(item.getFantasySource());
				
				if(changed || holder.fantasyImpactView.getTextSize() != holder.content.getTextSize())
				{
					holder.fantasyImpactView.setTextSize(this.bodySize);
					holder.fantasySourceView.setTextSize(this.dateSize);
				}

				if(holder.fantasySection.getVisibility() == View.GONE)
				{
					holder.fantasySection.setVisibility(View.VISIBLE);
					view.invalidate();
				}
			}
			else if(holder.fantasySection.getVisibility() == View.VISIBLE)
			{
				holder.fantasySection.setVisibility(View.GONE);
				view.invalidate();
			}
		}
		catch(Exception e)
		{
			
		}

		if(view == null)
			return null;
		return view;
	}

}
