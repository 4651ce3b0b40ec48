package com.TorvaTec.Football.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.TorvaTec.Football.R;

/**
 * Go Pro screen: wires the two buttons of the go_pro layout once content is set.
 */
public final class activityGoPro_
    extends GoProBase
    implements a.a.a.a.a_2, a.a.a.a.b
{

    private final a.a.a.a.c annotationHelper = new a.a.a.a.c();

    private void inject(Bundle savedInstanceState) {
        a.a.a.a.c.a((a.a.a.a.b) this);
    }

    @Override
    public void a(a.a.a.a.a_2 hasViews) {
        {
            // Listeners are attached only when the layout contains the view, so a layout without
            // one of these ids is tolerated.
            View view = ((View) hasViews.findViewById(R.id.goprobutton1));
            if (view!= null) {
                view.setOnClickListener(new GoProButtonOneListener(this));
            }
        }
        {
            View view = ((View) hasViews.findViewById(R.id.goprobutton2));
            if (view!= null) {
                view.setOnClickListener(new GoProButtonTwoListener(this));
            }
        }
    }

    public static GoProIntentBuilder intentFor(Context context) {
        return new GoProIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is kept and passed back after super.onCreate. That brackets inject
        // and the base class's onCreate.
        a.a.a.a.c previousAnnotationHelper = a.a.a.a.c.a(annotationHelper);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        a.a.a.a.c.a(previousAnnotationHelper);
        // Called after the restore, so view binding goes through the setContentView overrides
        // below.
        setContentView(R.layout.go_pro);
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three setContentView variants rerun view binding, so any way of setting content gets
        // listeners attached.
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
