/*
 * Enlarges all three adapter text sizes by one per click and redraws. It stops once the title
 * reaches 50, with body then at 48 and date at 45.
 */
package com.TorvaTec.Football.RSS;

import android.view.View;

class ZoomInClickListener implements android.view.View.OnClickListener
{
	final activityRSSReader activity;
	ZoomInClickListener(activityRSSReader activity)
	{
		this.activity = activity;
	}
	
	
	public void onClick(View v) 
	{
		if(this.activity.adapter.titleSize != 50)
		{
			this.activity.adapter.titleSize = this.activity.adapter.titleSize + 1;
			this.activity.adapter.bodySize = this.activity.adapter.bodySize + 1;
			this.activity.adapter.dateSize = this.activity.adapter.dateSize + 1;
			this.activity.adapter.notifyDataSetChanged();
		}
	}

}
