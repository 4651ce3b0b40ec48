/*
 * Click handler that holds the main activity; each click calls openStandings, which opens
 * standings.html on the site under its title.
 */
package com.TorvaTec.Football.Activities;

import android.view.View;

/**
 * Opens the standings page.
 */
class StandingsListener implements View.OnClickListener
{
    final MainActivityBase activity;

    StandingsListener(MainActivityBase activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.openStandings();
    }
}
