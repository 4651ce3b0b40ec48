package com.TorvaTec.Football.RSS;

import java.util.List;

/**
 * Posted through the handler so the adapter's list is replaced and notified on its thread.
 */
class NotifyDataRunnable implements Runnable
{
	final activityRSSReader activity;
	volatile List items;
	NotifyDataRunnable(activityRSSReader activity)
	{
		this.activity = activity;
	}
	
	public void run()
	{
		this.activity.adapter.items = this.items;
		this.activity.adapter.notifyDataSetChanged();
	}
}
