/*
 * Base of the Go Pro screen with two destinations. openProStore sends a view intent for the Pro
 * app's store page, and openSubscriptionManagement starts activitySubscriptionManagement_. Both
 * are package-private and are called by GoProButtonOneListener and GoProButtonTwoListener.
 */
package com.TorvaTec.Football.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Go Pro screen: points the user at the Pro app and at this app's subscription.
 */
public class GoProBase extends Activity
{
    /**
     * The Pro app's store page, the one the More screen links.
     */
    static final String PRO_STORE_PAGE = "https://play.google.com/store/apps/details?id=com.TorvaTec.Football.Pro";

    void openProStore()
    {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRO_STORE_PAGE)));
    }

    void openSubscriptionManagement()
    {
        startActivity(new Intent(this, activitySubscriptionManagement_.class));
    }
}
