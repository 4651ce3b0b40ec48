/*
 * Creates a new AdView for the given activity on every call, adds it with addContentView at full
 * width and wrapped height, and returns it.
 */
package com.TorvaTec.Football.Common;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * Puts the ad bar (the AdView stand-in, which shows no ad) below a screen's content.
 */
public class AdLoader
{
    public static AdView load(Activity activity)
    {
        AdView adView = new AdView(activity);
        activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return adView;
    }
}
