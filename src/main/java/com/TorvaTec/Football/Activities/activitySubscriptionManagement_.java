package com.TorvaTec.Football.Activities;

import android.os.Bundle;
import android.view.View;

import com.TorvaTec.Football.R;

/**
 * Subscription screen that reuses the main layout; unlike the other screens, it has no view
 * binding of its own.
 */
public final class activitySubscriptionManagement_
    extends SubscriptionBaseActivity
    implements a.a.a.a.a_2
{

    private final a.a.a.a.c annotationHelper = new a.a.a.a.c();

    /**
     * Empty, but still called so onCreate keeps the same order as the other screens.
     */
    private void inject(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a.a.a.a.c previousAnnotationHelper = a.a.a.a.c.a(annotationHelper);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        a.a.a.a.c.a(previousAnnotationHelper);
        // Content is set after the helper is restored, so the overrides below run with this
        // screen's helper.
        setContentView(R.layout.main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.a(((a.a.a.a.a_2) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.a(((a.a.a.a.a_2) this));
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        annotationHelper.a(((a.a.a.a.a_2) this));
    }

}
