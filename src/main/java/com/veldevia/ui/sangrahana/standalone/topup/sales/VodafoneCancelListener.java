package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

/**
 * This helper class belongs to DatewiseVodafoneDetails. Serves to handle cancel
 * button clicks while report export options are displayed.
 * 
 */
final class VodafoneCancelListener implements DialogInterface.OnClickListener {
    
    /**
     * Reference to the listener that showed the options
     */
    final VodafoneOptionsClickListener host;
    
    /**
     * Constructor
     * 
     * @param listener
     *            the listener that showed the options
     */
    VodafoneCancelListener(VodafoneOptionsClickListener listener) {
        this.host = listener;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only closes the options dialog, so the code screen is never started and no result with
        // an export request code arrives.
        dialog.dismiss();
    }
}
