/*
 * A do-nothing click handler for the OK button of the export-finished dialog; it keeps the export
 * task it was built with.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.DialogInterface;

final class ExportDismissListener implements DialogInterface.OnClickListener {
    final WithdrawalsExportTask task;

    public final void onClick(DialogInterface dialog, int which) {
    }

    ExportDismissListener(WithdrawalsExportTask task) {
        this.task = task;
    }
}
