/*
 * Click handler that holds the main activity; each click builds an explicit intent for
 * activityRangeSelect and starts it from that activity, which stays beneath it.
 */
package com.TorvaTec.Football.Activities;

import android.content.Intent;
import android.view.View;

import com.TorvaTec.Football.Scoring.activityRangeSelect;

/**
 * Opens the scoring ranges screen.
 */
class ManageTeamsListener implements View.OnClickListener
{
    final MainActivityBase activity;

    ManageTeamsListener(MainActivityBase activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.startActivity(new Intent(activity, activityRangeSelect.class));
    }
}
