/*
 * Dialog button listener that holds the MonthWiseEmailExportTask whose save dialog it is attached
 * to; onClick adds no work, so the button only closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.content.DialogInterface;

final class MonthWiseEmailExportTaskDismissListener implements DialogInterface.OnClickListener {
    final MonthWiseEmailExportTask monthWiseEmailTask;

    MonthWiseEmailExportTaskDismissListener(MonthWiseEmailExportTask monthWiseEmailTask) {
        this.monthWiseEmailTask = monthWiseEmailTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
