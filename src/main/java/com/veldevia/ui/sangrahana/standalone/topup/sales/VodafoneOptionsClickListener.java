package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.view.View;

/**
 * This helper class belongs to DatewiseVodafoneDetails. It shows the export
 * options in a dialog.
 * 
 */
final class VodafoneOptionsClickListener implements View.OnClickListener {
    
    /**
     * Reference to containing activity
     */
    final DatewiseVodafoneDetails activity;
    
    /**
     * Constructor
     * 
     * @param details
     *            the containing activity
     */
    private VodafoneOptionsClickListener(DatewiseVodafoneDetails details) {
        this.activity = details;
    }
    
    /**
     * The byte argument is ignored, and this constructor only makes the private one reachable
     * within the package.
     */
    VodafoneOptionsClickListener(DatewiseVodafoneDetails details, byte b) {
        this(details);
    }
    
    @Override
    public final void onClick(View v) {
        
        // The options are read again on every click. Their order must match the
        // index-to-request-code mapping in VodafoneOptionSelectListener.
        final String[] options = activity.getResources().getStringArray(
                R.array.exportOptions);
        
        // Create AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getTitle().toString());
        builder.setItems(options, new VodafoneOptionSelectListener(this));
        // The Cancel label is fixed text rather than a string resource.
        builder.setNegativeButton("Cancel", new VodafoneCancelListener(this));
        builder.show();
    }
}
