/*
 * Wraps the import-settings screen so that its work runs on the right thread. showMessage is
 * posted to a main-thread handler, showNotice is handed to a background executor, and the base
 * versions are reached through the super* methods. onCreate makes this screen's notifier current
 * while the base onCreate runs and registers this object, then restores the previous notifier. It
 * then sets the pro_import_settings layout, and the setContentView override's notification calls
 * onViewChanged and so initViews.
 */
package com.TorvaTec.Football.Activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.TorvaTec.Football.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class activityImportSettings_
    extends ImportSettingsBase
    implements HasViews, OnViewChangedListener
{

    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread posts them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * initViews is called only after the layout is set, so it can look up the screen's views.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        initViews();
    }

    @Override
    public void showMessage(final String functionName, final String message) {
        // Returns at once; ImportMessageTask receives this activity and both arguments and runs
        // later on the main thread.
        handler_.post(new ImportMessageTask(this, functionName, message));
    }

    @Override
    public void showNotice() {
        // Runs ImportNoticeTask off the UI thread; the empty strings and 3000 are passed to it
        // unchanged.
        BackgroundExecutor.execute(new ImportNoticeTask(this, "", 3000, ""));
    }

    // The task classes run the base class's own methods through these.
    void superShowMessage(String functionName, String message) { super.showMessage(functionName, message); }
    void superShowNotice() { super.showNotice(); }

    /**
     * Callers start this screen through the returned builder.
     */
    public static ImportIntentBuilder intentFor(Context context) {
        return new ImportIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored so the override triggers initViews.
        setContentView(R.layout.pro_import_settings);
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
