/*
 * Listener for the OK button on the export result dialog that ExportReportTask builds. It holds
 * that task and calls cancel on the clicked dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class ExportDoneDialogListener implements DialogInterface.OnClickListener {
    final ExportReportTask exportTask;

    ExportDoneDialogListener(ExportReportTask exportTask) {
        this.exportTask = exportTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
