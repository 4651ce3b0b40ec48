/*
 * BackgroundExecutor task bound to one activityMain_; its id, delay and serial go straight to the
 * executor's Task, and execute calls superLoadSettings once the executor runs it.
 */
package com.TorvaTec.Football.Activities;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs MainActivityBase's own loadSettings on a background thread.
 */
class AdvertTask extends BackgroundExecutor.Task
{
    final activityMain_ activity;

    AdvertTask(activityMain_ activity, String id, long delay, String serial)
    {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        activity.superLoadSettings();
    }
}
