/*
 * OK button handler for the report message shown by StatusWiseBillsExportTask; its click does
 * nothing, and it only holds that task.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class StatusWiseBillsExportDialogListener implements DialogInterface.OnClickListener {
    final StatusWiseBillsExportTask task;

    StatusWiseBillsExportDialogListener(StatusWiseBillsExportTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
