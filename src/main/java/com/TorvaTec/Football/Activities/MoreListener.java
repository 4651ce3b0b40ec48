/*
 * Click handler that holds the main activity; each click starts activityMore with an explicit
 * intent and leaves the main screen on the back stack.
 */
package com.TorvaTec.Football.Activities;

import android.content.Intent;
import android.view.View;

/**
 * Opens the More screen.
 */
class MoreListener implements View.OnClickListener
{
    final MainActivityBase activity;

    MoreListener(MainActivityBase activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.startActivity(new Intent(activity, activityMore.class));
    }
}
