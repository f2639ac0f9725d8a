/*
 * OK handler for the report message from StatusWiseBillsExportMoveTask; clicking it runs no code,
 * and it only keeps a reference to the task.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class StatusWiseBillsExportMoveDialogListener implements DialogInterface.OnClickListener {
    final StatusWiseBillsExportMoveTask task;

    StatusWiseBillsExportMoveDialogListener(StatusWiseBillsExportMoveTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
