/*
 * Handles the OK button of the client report's finished alert; it keeps the task that showed the
 * alert and runs nothing on click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class ClientReportOkListener implements DialogInterface.OnClickListener {
    final ClientReportTask2 task;

    ClientReportOkListener(ClientReportTask2 task) {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int i) {
    }
}
