/*
 * A Runnable that captures an activityMain_, the status text and a toast length when built, and
 * passes them unchanged to superShowStatus when run.
 */
package com.TorvaTec.Football.Activities;

/**
 * Runs MainActivityBase's own showStatus where it is posted.
 */
class StatusTask implements Runnable
{
    final activityMain_ activity;
    final String statusText;
    final int length;

    StatusTask(activityMain_ activity, String statusText, int length)
    {
        this.activity = activity;
        this.statusText = statusText;
        this.length = length;
    }

    public void run()
    {
        activity.superShowStatus(statusText, length);
    }
}
