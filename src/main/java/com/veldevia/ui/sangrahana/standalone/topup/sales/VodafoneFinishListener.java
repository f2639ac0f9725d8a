package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

/**
 * This helper class serves to handle finish activity on button click event.
 * 
 */
final class VodafoneFinishListener implements View.OnClickListener {
    
    /**
     * Reference to containing activity
     */
    final DatewiseVodafoneDetails activity;
    
    /**
     * Constructor
     * 
     * @param details
     *            the activity to finish
     */
    private VodafoneFinishListener(DatewiseVodafoneDetails details) {
        this.activity = details;
    }
    
    /**
     * The byte argument is ignored, and this constructor only makes the private one reachable
     * within the package.
     */
    VodafoneFinishListener(DatewiseVodafoneDetails details, byte b) {
        this(details);
    }
    
    @Override
    public final void onClick(View v) {
        // Finishes the activity whichever view was clicked.
        activity.finish();
    }
}
