/*
 * Click handler that, on every click, calls openFeed on the activity it was built with, passing
 * injuries.xml and a string resource id.
 */
package com.TorvaTec.Football.Activities;

import android.view.View;

import com.TorvaTec.Football.R;

/**
 * Opens the injury report feed.
 */
class InjuryReportListener implements View.OnClickListener
{
    final MainActivityBase activity;

    InjuryReportListener(MainActivityBase activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.openFeed("injuries.xml", R.string.main_injuryReport);
    }
}
