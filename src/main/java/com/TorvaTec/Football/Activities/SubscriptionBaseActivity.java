/*
 * Activity whose onCreate sends one view intent and sets no content view of its own.
 */
package com.TorvaTec.Football.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Subscription management is the store's: on create, opens the store's subscription page for this
 * app.
 */
public class SubscriptionBaseActivity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getPackageName supplies the package query value, so the page opened is for whichever
        // package is running.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=" + getPackageName())));
    }
}
