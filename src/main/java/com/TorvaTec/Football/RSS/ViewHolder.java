/*
 * Caches one list row's child views and is stored as the row's tag, so a recycled row is rebound
 * without repeated findViewById lookups.
 */
package com.TorvaTec.Football.RSS;

import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewHolder 
{
	final FeedAdapter owner;
	public ViewHolder(FeedAdapter owner)
	{
		this.owner = owner;
	}
	TextView title;
	TextView dateTime;
	TextView content;
	TextView attributionView;
	
	LinearLayout fantasySection;
	TextView fantasyImpactView;
	TextView fantasySourceView;
}
