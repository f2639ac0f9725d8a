/*
 * Acts as the OK-button handler for the alert that DateWiseExportFilteredTask shows after a
 * filtered export; it keeps a reference to that task, and pressing OK runs no code of its own
 * here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.DialogInterface;

final class DateWiseExportFilteredDialogListener implements DialogInterface.OnClickListener {
    final DateWiseExportFilteredTask exportTask;

    DateWiseExportFilteredDialogListener(DateWiseExportFilteredTask dateWiseExportFilteredTask) {
        this.exportTask = dateWiseExportFilteredTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog closes itself.
    }
}
