/*
 * Binds the go-pro screen's two buttons to their click listeners once its layout is in place.
 * onCreate makes this screen's notifier current while the base onCreate runs, so inject registers
 * this object with it. It then restores the previous notifier and sets the go_pro layout. Each
 * setContentView override calls the base version and then notifyViewChanged, which reaches
 * onViewChanged, where the buttons are looked up through internalFindViewById and their listeners
 * are attached.
 */
package com.TorvaTec.Football.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.TorvaTec.Football.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class activityGoPro_
    extends GoProBase
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        {
            // A button missing from the layout is skipped, so the screen still loads without it.
            View view = hasViews.internalFindViewById(R.id.goprobutton1);
            if (view!= null) {
                view.setOnClickListener(new GoProButtonOneListener(this));
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.goprobutton2);
            if (view!= null) {
                view.setOnClickListener(new GoProButtonTwoListener(this));
            }
        }
    }

    /**
     * Callers start this screen through the returned builder rather than building an intent by
     * hand.
     */
    public static GoProIntentBuilder intentFor(Context context) {
        return new GoProIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored before setContentView, so the notification fires only
        // after the base onCreate has finished.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.go_pro);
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
     * Lets the notifier's listener find views through this activity.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
