/*
 * Dialog button listener that holds the MonthWiseExportTask that built the save dialog; its click
 * handler is empty, so the button just closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.content.DialogInterface;

final class MonthWiseExportTaskDismissListener implements DialogInterface.OnClickListener {
    final MonthWiseExportTask monthWiseExportTask;

    MonthWiseExportTaskDismissListener(MonthWiseExportTask monthWiseExportTask) {
        this.monthWiseExportTask = monthWiseExportTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
