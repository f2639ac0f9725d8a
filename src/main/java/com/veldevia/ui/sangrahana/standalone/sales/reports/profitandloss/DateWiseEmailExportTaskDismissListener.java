/*
 * Dialog button listener that holds the DateWiseEmailExportTask whose save dialog it is attached
 * to; onClick adds no work, so the button only closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.content.DialogInterface;

final class DateWiseEmailExportTaskDismissListener implements DialogInterface.OnClickListener {
    final DateWiseEmailExportTask dateWiseEmailTask;

    DateWiseEmailExportTaskDismissListener(DateWiseEmailExportTask dateWiseEmailTask) {
        this.dateWiseEmailTask = dateWiseEmailTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
