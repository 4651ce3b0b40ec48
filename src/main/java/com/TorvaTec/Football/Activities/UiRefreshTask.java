/*
 * A Runnable that holds one activityMain_ and calls superRefreshUI on it each time it runs.
 */
package com.TorvaTec.Football.Activities;

/**
 * Runs MainActivityBase's own refreshUI where it is posted.
 */
class UiRefreshTask implements Runnable
{
    final activityMain_ activity;

    UiRefreshTask(activityMain_ activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        activity.superRefreshUI();
    }
}
