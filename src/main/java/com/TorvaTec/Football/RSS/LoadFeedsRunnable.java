/*
 * Builds a fresh FeedLoader around itself on each run and hands it to the activity's LoaderHelper,
 * which starts it only when no earlier loader is still alive.
 */
package com.TorvaTec.Football.RSS;

/**
 * Starts a FeedLoader, unless the screen's loader is still running.
 */
class LoadFeedsRunnable implements Runnable
{
	final activityRSSReader activity;
	LoadFeedsRunnable(activityRSSReader activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		this.activity.loaderHelper.start(new FeedLoader(this));
	}
}
