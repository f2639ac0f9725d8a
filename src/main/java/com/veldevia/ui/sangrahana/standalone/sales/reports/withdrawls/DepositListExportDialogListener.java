/*
 * Acts as the OK-button handler for the alert that DepositListExportTask shows after its export;
 * it stores that task and takes no action when pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.DialogInterface;

final class DepositListExportDialogListener implements DialogInterface.OnClickListener {
    final DepositListExportTask exportTask;

    DepositListExportDialogListener(DepositListExportTask exportTask) {
        this.exportTask = exportTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog closes itself.
    }
}
