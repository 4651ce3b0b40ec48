/*
 * Keeps the Context it is given when built; each start call builds a fresh explicit intent for
 * activityImportSettings_ and starts it from that Context.
 */
package com.TorvaTec.Football.Activities;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the import settings screen from the given Context.
 */
public class ImportIntentBuilder
{
    private final Context context;

    public ImportIntentBuilder(Context context)
    {
        this.context = context;
    }

    public void start()
    {
        context.startActivity(new Intent(context, activityImportSettings_.class));
    }
}
