/*
 * Click handler that forwards every click to openProStore on the GoProBase it was built with.
 */
package com.TorvaTec.Football.Activities;

import android.view.View;

class GoProButtonOneListener implements View.OnClickListener
{
    final GoProBase activity;

    GoProButtonOneListener(GoProBase activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.openProStore();
    }
}
