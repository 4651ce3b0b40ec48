package com.TorvaTec.Football.RSS;

import com.TorvaTec.Football.Common.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs off the UI thread and hands list refreshes to the activity handler.
 */
class FeedLoader extends Thread
{
	final LoadFeedsRunnable loadTask;
	FeedLoader(LoadFeedsRunnable runnable)
	{
		this.loadTask = runnable;
	}
	
	public void run()
	{
		try
		{
			// Each run rebuilds the list from scratch, in the order the feeds are listed. It is built
			// here and handed to the UI thread, which alone changes the adapter's list.
			List loaded = new ArrayList();
			for(Object feed : loadTask.activity.feeds)
			{
				FeedSpec spec = (FeedSpec) feed;
				List items = null;
				FeedFetcher fetcher = new FeedFetcher(spec.url, spec.title);
				
				try
				{
					items = fetcher.fetch();
				}
				catch(Exception e)
				{
					// A feed that fails to fetch is skipped and the others still load.
					continue;
				}

				loaded.addAll(items);

				AppUtils.dismissDialog(loadTask.activity.loadingDialog);
				// The list is redrawn after every feed. Removing the callback first merges updates
				// that are still pending.
				loadTask.activity.handler.removeCallbacks(loadTask.activity.updateRunnable);
				loadTask.activity.updateRunnable.items = new ArrayList(loaded);
				loadTask.activity.handler.postDelayed(loadTask.activity.updateRunnable, 1);
			}
		}
		catch(Exception error)
		{
			// Any other failure shows the unavailable message, which closes the activity.
			AppUtils.dismissDialog(loadTask.activity.loadingDialog);
			loadTask.activity.handler.removeCallbacks(loadTask.activity.errorRunnable);
			loadTask.activity.handler.postDelayed(loadTask.activity.errorRunnable, 100);
			return;
		}
		
		AppUtils.dismissDialog(loadTask.activity.loadingDialog);
		
		
	}

	
}
