/*
 * A Runnable that calls superUpdateState on the activityMain_ it was built with, each time a
 * thread runs it.
 */
package com.TorvaTec.Football.Activities;

/**
 * Runs MainActivityBase's own updateState where it is posted.
 */
class DataLoadTask implements Runnable
{
    final activityMain_ activity;

    DataLoadTask(activityMain_ activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        activity.superUpdateState();
    }
}
