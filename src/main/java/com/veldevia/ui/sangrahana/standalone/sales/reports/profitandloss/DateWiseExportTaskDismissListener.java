/*
 * Dialog button listener that holds the DateWiseExportTask that built the dialog; its click
 * handler is empty, so the button just closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.content.DialogInterface;

final class DateWiseExportTaskDismissListener implements DialogInterface.OnClickListener {
    final DateWiseExportTask dateWiseExportTask;

    DateWiseExportTaskDismissListener(DateWiseExportTask dateWiseExportTask) {
        this.dateWiseExportTask = dateWiseExportTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
