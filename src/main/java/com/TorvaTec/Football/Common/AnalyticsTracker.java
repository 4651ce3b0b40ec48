/*
 * Writes each event's id and value as one info line under the AnalyticsTracker log tag, and sends
 * nothing anywhere.
 */
package com.TorvaTec.Football.Common;

import android.util.Log;

/**
 * The analytics service is not rebuilt: events are written to the log.
 */
public class AnalyticsTracker
{
    public static void trackEvent(int eventId, float value)
    {
        Log.i("AnalyticsTracker", "event " + eventId + " value " + value);
    }
}
