/*
 * A Runnable that captures an activityMain_ and the previous and current scores when built, then
 * passes both scores unchanged to superScheduleRefresh when run; a null previous score means no
 * change toast.
 */
package com.TorvaTec.Football.Activities;

import com.TorvaTec.Football.Common.GameScore;

/**
 * Runs MainActivityBase's own scheduleRefresh where it is posted.
 */
class ScheduleRefreshTask implements Runnable
{
    final activityMain_ activity;
    final GameScore previousScore;
    final GameScore currentScore;

    ScheduleRefreshTask(activityMain_ activity, GameScore previousScore, GameScore currentScore)
    {
        this.activity = activity;
        this.previousScore = previousScore;
        this.currentScore = currentScore;
    }

    public void run()
    {
        activity.superScheduleRefresh(previousScore, currentScore);
    }
}
