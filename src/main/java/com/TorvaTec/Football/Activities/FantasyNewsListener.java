/*
 * Each click passes the feed file fantasy.xml and the fantasy news title to openFeed, which builds
 * the feed reader intent from them.
 */
package com.TorvaTec.Football.Activities;

import android.view.View;

import com.TorvaTec.Football.R;

/**
 * Opens the fantasy news feed.
 */
class FantasyNewsListener implements View.OnClickListener
{
    final MainActivityBase activity;

    FantasyNewsListener(MainActivityBase activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.openFeed("fantasy.xml", R.string.main_fantasyNews);
    }
}
