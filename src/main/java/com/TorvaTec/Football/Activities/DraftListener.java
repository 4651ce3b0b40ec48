/*
 * Click handler that holds the main activity; each click builds an intent with
 * activityGoPro_.intentFor on that activity and starts it.
 */
package com.TorvaTec.Football.Activities;

import android.view.View;

/**
 * The draft is a Pro feature: opens the Go Pro screen.
 */
class DraftListener implements View.OnClickListener
{
    final MainActivityBase activity;

    DraftListener(MainActivityBase activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activityGoPro_.intentFor(activity).start();
    }
}
