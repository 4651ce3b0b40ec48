/*
 * Shows the stories of the feeds named in the launching intent in one list. onCreate reads the
 * "URLs" and "Title" extras, installs an empty FeedAdapter and shows a loading dialog. onResume
 * posts the load runnable while that list is still empty and starts a timer that posts
 * refreshRunnable every two minutes. The FeedLoader thread posts updateRunnable, which swaps the
 * adapter's list on the UI thread, or errorRunnable, which closes the screen. A tap opens the
 * item's link and a long press shares it.
 */
package com.TorvaTec.Football.RSS;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;
import android.widget.ZoomControls;

import com.TorvaTec.Football.Common.AdLoader;
import com.TorvaTec.Football.Common.AnalyticsTracker;
import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.Common.GdmApp;
import com.TorvaTec.Football.Common.LoaderHelper;
import com.TorvaTec.Football.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class activityRSSReader extends Activity implements DialogInterface.OnDismissListener, View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ZoomButtonsController.OnZoomListener
{
	GdmApp app = GdmApp.INSTANCE;
	
	ProgressDialog loadingDialog;
	
	List feeds = new ArrayList();
	FeedAdapter adapter;
	ListView listView;
	ZoomControls zoomControls;
	Timer refreshTimer;
    /**
     * Timer period and first delay in milliseconds: the first refresh comes 20 s after resume,
     * then one every 2 minutes.
     */
    final int refreshPeriod = 120000;
    final int refreshDelay = 20000;
	/**
	 * Created along with the activity, so posted runnables run on the main thread, where the
	 * adapter may be changed.
	 */
	Handler handler = new Handler();

	private Runnable loadFeedsRunnable = new LoadFeedsRunnable(this);

	NotifyDataRunnable updateRunnable = new NotifyDataRunnable(this); 
	Runnable errorRunnable = new UnavailableRunnable(this); 

	public View.OnClickListener itemClickListener = new FantasyClickListener(this);
	LoaderHelper loaderHelper = new LoaderHelper();
	Runnable refreshRunnable = new RefreshRunnable(this);
	AdView adView;
	private void startRefreshTimer()
	{
		// The null check keeps repeated resumes from starting a second timer.
		if(this.refreshTimer == null)
		{
			this.refreshTimer = new Timer();
			this.refreshTimer.schedule(new RefreshTask(this), refreshDelay, refreshPeriod);
		}
	}

	final void openItem(FeedItem item, String url)
	{
		AppUtils.openLink(this, item.getTitle(), url);
	}
	
	private void stopRefreshTimer()
	{
		if(this.refreshTimer != null)
		{
			this.refreshTimer.cancel();
			this.refreshTimer.purge();
		}
		// A cancelled Timer cannot be scheduled again, so the field is cleared for
		// startRefreshTimer to make a new one.
		this.refreshTimer = null;
		this.loaderHelper.reset();
	}	
	
	@Override
	public void onClick(View v) 
	{
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.rss_feeddisplay);
		AppUtils.setWindowFeature(this, ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		
		Bundle bundle = getIntent().getExtras();
		
		// The launching intent must carry extras, and "URLs" is parsed into the FeedSpec list that
		// the loader walks in order.
		feeds = FeedSpec.parse(bundle.getString("URLs"));
		((TextView) findViewById(R.id.rss_feed_title)).setText(bundle.getString("Title"));
		
		listView = (ListView)findViewById(R.id.rss_listview);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		
		if(adapter == null)
		{
			loadingDialog = ProgressDialog.show(this, getString(R.string.rss_loading), getString(R.string.PleaseWait), true);
			loadingDialog.setOnDismissListener(this);
			
			adapter = new FeedAdapter(new ArrayList(), this);
			listView.setAdapter(adapter);
		}
		
		zoomControls = (ZoomControls)findViewById(R.id.rss_zoomControls); 
		zoomControls.setOnZoomInClickListener(new ZoomInClickListener(this));
		zoomControls.setOnZoomOutClickListener(new ZoomOutClickListener(this));
		
		adView = AdLoader.load(this);
	}
	
	
	@Override
	protected void onDestroy()
	{
		this.stopRefreshTimer();
		if(adView != null)
			adView.destroy();
		super.onDestroy();
	}
	
	
	public void onDismiss(DialogInterface dialog) 
	{
		
	}

	
	public void onItemClick(AdapterView adapterView, View view, int position, long id) 
	{
		AnalyticsTracker.trackEvent(1, 0.0F);
		FeedItem item = (FeedItem)adapter.items.get(position);
		this.openItem(item, item.getLink().toString());
	}
	
	@Override
	public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) 
	{
		AnalyticsTracker.trackEvent(1, 0.0F);
		FeedItem item = (FeedItem)adapter.items.get(position);

		String url;
		// links of the form "prefix*url": share only the part after the '*'
		if (item.getLink().toString().contains("*")) {
			url = item.getLink().toString();
			url = url.substring(url.indexOf("*")+1).replace("%3A", ":");
		} else {
			url = item.getLink().toString();
		}

		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.setType("text/html");
		i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.rss_checkout));
		// The body is built as HTML from string resources around the link and title, then
		// converted with fromHtml before sending.
		i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(getString(R.string.rss_checkout_long) + url + "\">"+ item.getTitle()+"</a><br>"+url+getString(R.string.message_sent_by_gdm)));
		startActivity(Intent.createChooser(i, getString(R.string.rss_shareVia)));
	    
		// Returning true consumes the long click, so the item does not open as well.
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Stopping the timer here keeps it from posting refreshes while the activity finishes,
			// and the key still reaches the default handling.
			this.stopRefreshTimer();
			this.finish();
		}
		return super.onKeyDown(keyCode, msg);
	}
	

	@Override
	public void onPause()
	{
		if(adView != null)
			adView.pause();
		// The loading dialog is closed on pause, and the loader thread also dismisses it when it
		// finishes.
		AppUtils.dismissDialog(this.loadingDialog);
		super.onPause();
	}
	
	@Override
	public void onResume()
	{
		// Loading starts only while the list is empty, so returning to a filled screen does not
		// reload. Any pending load is removed first so only one is queued.
		if(this.adapter.items.size() == 0)
		{
			this.handler.removeCallbacks(this.loadFeedsRunnable);
			this.handler.postDelayed(this.loadFeedsRunnable, 400);
		}

		startRefreshTimer();
		if(adView != null)
			adView.resume();
		super.onResume();
	}
	
	
	public void onVisibilityChanged(boolean visib) 
	{
		
	}

	public void onZoom(boolean zoomin) 
	{
		
	}

}
