package com.veldevia.util.storage;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog button handler that finishes the stored activity. The button pressed is ignored, so it
 * fits any button.
 */
final class FinishListener8 implements DialogInterface.OnClickListener {
    /** stored activity */
    private final Activity activity;

    /**
     * Constructor to initialize instance variables.
     *
     * @param activity the activity to finish
     */
    FinishListener8(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.finish();
    }
}
