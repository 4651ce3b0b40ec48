package com.TorvaTec.Football.RSS;

/**
 * Posted through the handler so the adapter is notified on its thread.
 */
class NotifyDataRunnable implements Runnable
{
	final activityRSSReader activity;
	NotifyDataRunnable(activityRSSReader activity)
	{
		this.activity = activity;
	}
	
	public void run()
	{
		this.activity.adapter.notifyDataSetChanged();
	}
}
