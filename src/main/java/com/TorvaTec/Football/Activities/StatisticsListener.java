/*
 * Click handler that, on every click, starts activityStatistics with an explicit Intent, using the
 * activity it was built with as the Context.
 */
package com.TorvaTec.Football.Activities;

import android.content.Intent;
import android.view.View;

/**
 * Opens the statistics screen.
 */
class StatisticsListener implements View.OnClickListener
{
    final MainActivityBase activity;

    StatisticsListener(MainActivityBase activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.startActivity(new Intent(activity, activityStatistics.class));
    }
}
