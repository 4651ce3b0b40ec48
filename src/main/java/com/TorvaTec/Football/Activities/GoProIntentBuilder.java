/*
 * Keeps the Context it is given when built; each start call builds a fresh explicit intent for
 * activityGoPro_ and starts it from that Context.
 */
package com.TorvaTec.Football.Activities;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the Go Pro screen from the given Context.
 */
public class GoProIntentBuilder
{
    private final Context context;

    public GoProIntentBuilder(Context context)
    {
        this.context = context;
    }

    public void start()
    {
        context.startActivity(new Intent(context, activityGoPro_.class));
    }
}
