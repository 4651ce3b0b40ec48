/*
 * Captures an activityImportSettings_, a function name and a message when it is built. Whenever it
 * runs, it passes both strings unchanged to superShowMessage.
 */
package com.TorvaTec.Football.Activities;

/**
 * Runs ImportSettingsBase's own showMessage where it is posted.
 */
class ImportMessageTask implements Runnable
{
    final activityImportSettings_ activity;
    final String functionName;
    final String message;

    ImportMessageTask(activityImportSettings_ activity, String functionName, String message)
    {
        this.activity = activity;
        this.functionName = functionName;
        this.message = message;
    }

    public void run()
    {
        activity.superShowMessage(functionName, message);
    }
}
