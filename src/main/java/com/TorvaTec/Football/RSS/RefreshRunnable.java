/*
 * Delegates every run to the one LoadFeedsRunnable made with it, so timed refreshes go through the
 * same LoaderHelper check and start no loader while one is alive.
 */
package com.TorvaTec.Football.RSS;

/**
 * Posted by the refresh timer: reloads the feeds the same way the first load does.
 */
class RefreshRunnable implements Runnable
{
	final LoadFeedsRunnable load;
	RefreshRunnable(activityRSSReader activity)
	{
		this.load = new LoadFeedsRunnable(activity);
	}

	public void run()
	{
		this.load.run();
	}
}
