/*
 * Handles clicks on a row's fantasy section. It reads the FeedItem stored as the clicked view's
 * tag and asks the activity to open it at its link, so every view it is set on must carry a
 * FeedItem tag.
 */
package com.TorvaTec.Football.RSS;

import android.view.View;

/**
 * Opens the item in the tapped view's tag, as a row tap does.
 */
class FantasyClickListener implements View.OnClickListener
{
	final activityRSSReader activity;
	FantasyClickListener(activityRSSReader activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		FeedItem item = (FeedItem) v.getTag();
		this.activity.openItem(item, item.getLink().toString());
	}
}
