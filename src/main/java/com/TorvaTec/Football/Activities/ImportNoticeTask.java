/*
 * BackgroundExecutor task bound to one activityImportSettings_; its id, delay and serial go to the
 * executor's Task, and execute calls superShowNotice when the executor runs it.
 */
package com.TorvaTec.Football.Activities;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs ImportSettingsBase's own showNotice on a background thread, after its delay.
 */
class ImportNoticeTask extends BackgroundExecutor.Task
{
    final activityImportSettings_ activity;

    ImportNoticeTask(activityImportSettings_ activity, String id, long delay, String serial)
    {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        activity.superShowNotice();
    }
}
