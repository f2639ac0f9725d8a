/*
 * Cancels the completion message dialog that ExportTask shows when its Ok button is pressed; the
 * task reference is held but never read.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

// Export done dialog listener
final class ExportDoneDialogListener2 implements DialogInterface.OnClickListener {
    private final ExportTask task;

    ExportDoneDialogListener2(ExportTask task){
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
