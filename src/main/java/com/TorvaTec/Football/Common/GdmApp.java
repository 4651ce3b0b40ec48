/*
 * Publishes the running Application in a static field at start-up.
 */
package com.TorvaTec.Football.Common;

import android.app.Application;

/**
 * The application; INSTANCE gives code without a Context of its own the app's Context.
 */
public class GdmApp extends Application
{
    /**
     * Null until onCreate has run.
     */
    public static GdmApp INSTANCE;

    @Override
    public void onCreate()
    {
        super.onCreate();
        INSTANCE = this;
    }
}
