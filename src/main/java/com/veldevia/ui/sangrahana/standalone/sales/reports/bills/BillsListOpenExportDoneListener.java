/*
 * Handler for the OK button of the alert shown after an open-export. It does nothing itself,
 * because the alert dismisses itself on the press.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class BillsListOpenExportDoneListener implements DialogInterface.OnClickListener {
    final BillsListOpenExportTask task;

    BillsListOpenExportDoneListener(BillsListOpenExportTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
