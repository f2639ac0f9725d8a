package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

/**
 * This helper class belongs to DatewiseIdeaDetails. It is a generic listener to
 * handle finish activity on button click events.
 * 
 */
final class IdeaDetailsFinishListener implements View.OnClickListener {

    /**
     * Reference to containing activity
     */
    final DatewiseIdeaDetails activity;


    /**
     * @param details
     *            the activity to finish
     */
    private IdeaDetailsFinishListener(DatewiseIdeaDetails details) {
        this.activity = details;
    }

    /**
     * The byte argument is ignored, and this constructor only makes the private one reachable
     * within the package.
     */
    IdeaDetailsFinishListener(DatewiseIdeaDetails details, byte b) {
        this(details);
    }

    @Override
    public final void onClick(View v) {
        // Finishes the activity whichever view was clicked.
        activity.finish();
    }
}
