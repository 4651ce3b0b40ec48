/*
 * Each click passes the projections title and the page name projections.html to openPage, which
 * appends the name to the site address.
 */
package com.TorvaTec.Football.Activities;

import android.view.View;

import com.TorvaTec.Football.R;

/**
 * Opens the player projections page.
 */
class ProjectionsListener implements View.OnClickListener
{
    final MainActivityBase activity;

    ProjectionsListener(MainActivityBase activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.openPage(R.string.main_projections, "projections.html");
    }
}
