/*
 * Handles OK on the message StatusWiseBillsExportLocalTask shows after exporting; the click runs
 * no code, and the handler just keeps the task.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class StatusWiseBillsExportLocalDialogListener implements DialogInterface.OnClickListener {
    final StatusWiseBillsExportLocalTask task;

    StatusWiseBillsExportLocalDialogListener(StatusWiseBillsExportLocalTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
