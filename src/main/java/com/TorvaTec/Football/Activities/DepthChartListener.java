/*
 * Click handler that holds the main activity; each click passes the depth chart title string and
 * the page name depthchart.html to openPage.
 */
package com.TorvaTec.Football.Activities;

import android.view.View;

import com.TorvaTec.Football.R;

/**
 * Opens the depth chart page.
 */
class DepthChartListener implements View.OnClickListener
{
    final MainActivityBase activity;

    DepthChartListener(MainActivityBase activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.openPage(R.string.main_depthChart, "depthchart.html");
    }
}
