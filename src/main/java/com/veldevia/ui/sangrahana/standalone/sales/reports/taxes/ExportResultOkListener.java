/*
 * OK button handler for the MonthWiseExportTask result dialog. Its onClick runs nothing, and the
 * AlertDialog closes itself after a builder button press.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class ExportResultOkListener implements
        android.content.DialogInterface.OnClickListener {

    ExportResultOkListener(MonthWiseExportTask task1) {

        task = task1;
    }

    public final void onClick(DialogInterface dialog, int which) {

    }

    final MonthWiseExportTask task;
}
