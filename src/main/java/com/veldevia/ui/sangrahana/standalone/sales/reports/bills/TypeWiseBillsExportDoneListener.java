/*
 * Handler for the OK button of the alert shown after TypeWiseBillsExportTask2 finishes. It does
 * nothing itself, because the alert dismisses itself on the press.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class TypeWiseBillsExportDoneListener implements DialogInterface.OnClickListener {
    final TypeWiseBillsExportTask2 task;

    TypeWiseBillsExportDoneListener(TypeWiseBillsExportTask2 task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
