/*
 * Sets the main layout for the subscription screen inside the same notifier setup as the other
 * generated screens. onCreate makes this screen's notifier current while the base onCreate runs,
 * then restores the previous notifier and sets the layout. Each setContentView override calls the
 * base version and then notifyViewChanged. internalFindViewById lets any notified listener look up
 * views through this activity.
 */
package com.TorvaTec.Football.Activities;

import android.os.Bundle;
import android.view.View;

import com.TorvaTec.Football.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class activitySubscriptionManagement_
    extends SubscriptionBaseActivity
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Empty: unlike the other screens here, no listener is registered, and this class does not
     * implement OnViewChangedListener.
     */
    private void inject(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set after the notifier is restored, so the overrides below run with this
        // screen's notifier.
        setContentView(R.layout.main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Delegates straight to findViewById, so any lookup by a notified listener resolves against
     * this activity's layout.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
