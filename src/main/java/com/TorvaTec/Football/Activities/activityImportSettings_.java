package com.TorvaTec.Football.Activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.TorvaTec.Football.R;

/**
 * Import settings screen; view setup is delegated to initViews once content is set.
 */
public final class activityImportSettings_
    extends ImportSettingsBase
    implements a.a.a.a.a_2, a.a.a.a.b
{

    /**
     * Handler on the main looper, so the posted UI work runs on the UI thread whichever thread
     * calls in.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    private final a.a.a.a.c annotationHelper = new a.a.a.a.c();

    private void inject(Bundle savedInstanceState) {
        a.a.a.a.c.a((a.a.a.a.b) this);
    }

    @Override
    public void a(a.a.a.a.a_2 hasViews) {
        // Runs after every setContentView. initViews therefore sees the views of the current
        // layout.
        initViews();
    }

    @Override
    public void showMessage(final String functionName, final String message) {
        // Posted rather than run directly, so showMessage may be called from a background thread.
        handler_.post(new ImportMessageTask(this, functionName, message));
    }

    @Override
    public void showNotice() {
        a.a.a.a_2.a(new ImportNoticeTask(this, "", 3000, ""));
    }

    // The task classes run the base class's own methods through these.
    void superShowMessage(String functionName, String message) { super.showMessage(functionName, message); }
    void superShowNotice() { super.showNotice(); }

    public static ImportIntentBuilder intentFor(Context context) {
        return new ImportIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a.a.a.a.c previousAnnotationHelper = a.a.a.a.c.a(annotationHelper);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        a.a.a.a.c.a(previousAnnotationHelper);
        // Set after the helper is restored so the override triggers initViews.
        setContentView(R.layout.pro_import_settings);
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
