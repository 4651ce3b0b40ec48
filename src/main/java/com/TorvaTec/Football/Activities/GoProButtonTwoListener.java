/*
 * Click handler that forwards every click to openSubscriptionManagement on the GoProBase it was
 * built with.
 */
package com.TorvaTec.Football.Activities;

import android.view.View;

class GoProButtonTwoListener implements View.OnClickListener
{
    final GoProBase activity;

    GoProButtonTwoListener(GoProBase activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.openSubscriptionManagement();
    }
}
