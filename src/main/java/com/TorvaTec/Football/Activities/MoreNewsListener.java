/*
 * Each click passes the feed file news.xml and the more news title to openFeed, which builds the
 * feed reader intent from them.
 */
package com.TorvaTec.Football.Activities;

import android.view.View;

import com.TorvaTec.Football.R;

/**
 * Opens the league news feed.
 */
class MoreNewsListener implements View.OnClickListener
{
    final MainActivityBase activity;

    MoreNewsListener(MainActivityBase activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.openFeed("news.xml", R.string.main_moreNews);
    }
}
