/*
 * Posted by the feed loader when loading throws; shows the news-unavailable toast and then closes
 * the reader activity.
 */
package com.TorvaTec.Football.RSS;

import android.widget.Toast;

import com.TorvaTec.Football.R;

class UnavailableRunnable implements Runnable
{
	final activityRSSReader activity;
	UnavailableRunnable(activityRSSReader activity)
	{
		this.activity = activity;
	}
	
	public void run()
	{
		Toast.makeText(this.activity, this.activity.getString(R.string.rss_newsUnavailable), Toast.LENGTH_SHORT).show();
		this.activity.finish();
	}
}
