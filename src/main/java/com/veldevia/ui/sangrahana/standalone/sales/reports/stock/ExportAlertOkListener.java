/*
 * Handles OK on the success alert from ExportWithDialogTask; nothing runs here, and the alert
 * button closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;

final class ExportAlertOkListener implements DialogInterface.OnClickListener {
    final ExportWithDialogTask exportTask;

    ExportAlertOkListener(ExportWithDialogTask task) {
        this.exportTask = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
