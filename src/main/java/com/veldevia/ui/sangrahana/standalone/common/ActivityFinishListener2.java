/*
 * Click listener that finishes the Activity passed to its constructor, so any view wired to it
 * closes that screen whichever view was clicked.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.view.View;

public final class ActivityFinishListener2 implements android.view.View.OnClickListener {

    public ActivityFinishListener2(final Activity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }


    private Activity activity;
}
