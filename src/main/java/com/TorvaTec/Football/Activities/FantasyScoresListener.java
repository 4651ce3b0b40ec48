/*
 * Each click calls loadDataFromServer on the held activity, which downloads the week's statistics
 * and then recomputes the score.
 */
package com.TorvaTec.Football.Activities;

import android.view.View;

/**
 * Checks the fantasy scores now.
 */
class FantasyScoresListener implements View.OnClickListener
{
    final MainActivityBase activity;

    FantasyScoresListener(MainActivityBase activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.loadDataFromServer();
    }
}
