/*
 * Acts as the OK-button handler for the result alert that DateWiseExportTask shows after an export
 * finishes; it stores that task and does no work when pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.DialogInterface;

final class DateWiseExportDialogListener implements DialogInterface.OnClickListener {
    final DateWiseExportTask exportTask;

    DateWiseExportDialogListener(DateWiseExportTask exportTask) {
        this.exportTask = exportTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog closes itself.
    }
}
