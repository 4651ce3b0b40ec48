/*
 * Shrinks all three sizes by one per click and redraws. It stops at title 14, which returns body
 * and date to their starting 12 and 9.
 */
package com.TorvaTec.Football.RSS;

import android.view.View;

class ZoomOutClickListener implements View.OnClickListener
{
	final activityRSSReader activity;
	ZoomOutClickListener(activityRSSReader activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		if(this.activity.adapter.titleSize != 14)
		{
			this.activity.adapter.titleSize = this.activity.adapter.titleSize - 1;
			this.activity.adapter.bodySize = this.activity.adapter.bodySize - 1;
			this.activity.adapter.dateSize = this.activity.adapter.dateSize - 1;
			this.activity.adapter.notifyDataSetChanged();
		}
	}

}
