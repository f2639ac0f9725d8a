/*
 * Handler for the OK button of the dialog ExportReportTask shows; onClick is empty, so the click
 * only closes the dialog as AlertDialog buttons do.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class ExportDoneClickListener implements DialogInterface.OnClickListener {
    final ExportReportTask task;

    @Override
    public final void onClick(DialogInterface dialog, int id) {

    }

	ExportDoneClickListener(ExportReportTask task) {
        this.task = task;
    }
}
