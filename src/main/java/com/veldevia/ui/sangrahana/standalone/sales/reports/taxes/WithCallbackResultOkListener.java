/*
 * OK button handler for the MonthWiseExportWithCallbackTask result dialog. Its onClick runs
 * nothing, and the AlertDialog closes itself after the press.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class WithCallbackResultOkListener
        implements
        android.content.DialogInterface.OnClickListener {

    WithCallbackResultOkListener(MonthWiseExportWithCallbackTask task1) {

        task = task1;
    }

    public final void onClick(DialogInterface dialog, int which) {

    }

    final MonthWiseExportWithCallbackTask task;
}
