/*
 * OK-button handler for the alert ExportTaxReportTask shows when it finishes; its click adds no
 * action of its own, so the button only closes the alert.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class ExportDoneListener implements DialogInterface.OnClickListener {
    final ExportTaxReportTask task;

    ExportDoneListener(ExportTaxReportTask exportTaxReportTask) {
        this.task = exportTaxReportTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
