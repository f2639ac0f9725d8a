package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

/**
 * This helper class does nothing when the dialog button is clicked.
 * 
 */
final class NoOpDialogListener implements DialogInterface.OnClickListener {

    /**
     * Reference to containing task
     */
    final AircelTopupSalesReportTask host;


    /**
     * Constructor
     * 
     * @param task
     *            The task which calls the listener
     */
    NoOpDialogListener(AircelTopupSalesReportTask task) {
        this.host = task;
    }

    /**
     * Nothing to do here, because a button set through AlertDialog.Builder already closes its
     * dialog once the click handler returns.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
