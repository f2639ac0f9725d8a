/*
 * Cancels the import-results dialog when Ok is pressed; the task reference it keeps is not read.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ImportResultDialogListener implements DialogInterface.OnClickListener {
    final ImportPrioritiesTask task;
    
    ImportResultDialogListener(final ImportPrioritiesTask task) {
        this.task = task;
    }
    
    
    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        dialog.cancel();
    }
}
