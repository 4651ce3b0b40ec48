/*
 * Click handler that flips the main activity's notifications flag, stores the new value and
 * confirms it with a short toast.
 */
package com.TorvaTec.Football.Activities;

import android.view.View;
import android.widget.Toast;

import com.TorvaTec.Football.Common.AppUtils;
import com.TorvaTec.Football.R;

/**
 * Turns score notifications on or off and says which.
 */
class NotificationsListener implements View.OnClickListener
{
    final MainActivityBase activity;

    NotificationsListener(MainActivityBase activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        boolean on = !activity.notifications;
        // apply updates the in-memory settings at once and writes to disk later, so a following
        // loadSettings already reads the new value.
        AppUtils.getSettings(activity).edit().putBoolean("notifications", on).apply();
        activity.notifications = on;
        activity.showStatus(activity.getString(on ? R.string.main_notificationsOn : R.string.main_notificationsOff), Toast.LENGTH_SHORT);
    }
}
