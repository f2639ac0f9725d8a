/*
 * Acts as the OK-button handler for the alert that DepositListExportFilteredTask shows after a
 * filtered export; it keeps a reference to the task, and the click itself runs nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.DialogInterface;

final class DepositListExportFilteredDialogListener implements DialogInterface.OnClickListener {
    final DepositListExportFilteredTask exportTask;

    DepositListExportFilteredDialogListener(DepositListExportFilteredTask exportTask) {
        this.exportTask = exportTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog closes itself.
    }
}
