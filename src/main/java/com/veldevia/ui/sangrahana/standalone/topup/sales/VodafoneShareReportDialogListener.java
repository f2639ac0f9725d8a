package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

/**
 * This helper class serves to handle clicks on OK button when a message is
 * shown.
 * 
 */
final class VodafoneShareReportDialogListener implements DialogInterface.OnClickListener {
    
    /**
     * Reference to containing task
     */
    final VodafoneShareReportTask task;
    
    /**
     * Constructor
     * 
     * @param taskRef
     *            the task that showed the dialog
     */
    VodafoneShareReportDialogListener(VodafoneShareReportTask taskRef) {
        this.task = taskRef;
    }
    
    /**
     * Nothing to do here, because a neutral button set through AlertDialog.Builder closes its
     * dialog after the click.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
