/*
 * Acts as the OK-button handler for the alert that DateWiseExportOpenTask shows after it exports
 * and opens a report; it holds that task and runs nothing on click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.DialogInterface;

final class DateWiseExportOpenDialogListener implements DialogInterface.OnClickListener {
    final DateWiseExportOpenTask exportTask;

    DateWiseExportOpenDialogListener(DateWiseExportOpenTask dateWiseExportOpenTask) {
        this.exportTask = dateWiseExportOpenTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog closes itself.
    }
}
