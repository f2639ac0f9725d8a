/*
 * Closes the export-result dialog by cancelling it when OK is pressed; the task reference it holds
 * is not read.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ExportResultDialogListener implements DialogInterface.OnClickListener {
    final ExportPrioritiesTask task;
    
    ExportResultDialogListener(final ExportPrioritiesTask task) {
        this.task = task;
    }
    
    
    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        dialog.cancel();
    }
}
