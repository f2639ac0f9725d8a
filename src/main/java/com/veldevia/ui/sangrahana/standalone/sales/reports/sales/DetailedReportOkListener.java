/*
 * Handles the OK button of the detailed report's finished alert; it keeps the task that showed the
 * alert and runs nothing on click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class DetailedReportOkListener implements DialogInterface.OnClickListener {
    final DetailedReportTask task;

    DetailedReportOkListener(DetailedReportTask task) {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int i) {
    }
}
