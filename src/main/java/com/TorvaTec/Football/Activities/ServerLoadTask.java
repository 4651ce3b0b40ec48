/*
 * BackgroundExecutor task bound to one activityMain_; its id, delay and serial go to the
 * executor's Task, and execute calls superLoadDataFromServer when the executor runs it.
 */
package com.TorvaTec.Football.Activities;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs MainActivityBase's own loadDataFromServer on a background thread.
 */
class ServerLoadTask extends BackgroundExecutor.Task
{
    final activityMain_ activity;

    ServerLoadTask(activityMain_ activity, String id, long delay, String serial)
    {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        activity.superLoadDataFromServer();
    }
}
