/*
 * Timer callback that only posts the activity's refresh runnable, moving the refresh onto the
 * handler's thread.
 */
package com.TorvaTec.Football.RSS;

import java.util.TimerTask;

class RefreshTask extends TimerTask
{
	final activityRSSReader activity;
	
	RefreshTask(activityRSSReader activity)
	{
		this.activity = activity;
	}
	
	public void run()
	{
		this.activity.handler.post(this.activity.refreshRunnable);
	}

}
