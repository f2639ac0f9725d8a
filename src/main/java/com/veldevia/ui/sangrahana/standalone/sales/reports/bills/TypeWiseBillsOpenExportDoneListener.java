/*
 * Handler for the OK button of the alert shown after TypeWiseBillsOpenExportTask. It does nothing
 * itself, because the alert closes itself when the button is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class TypeWiseBillsOpenExportDoneListener implements DialogInterface.OnClickListener {
    final TypeWiseBillsOpenExportTask task;

    TypeWiseBillsOpenExportDoneListener(TypeWiseBillsOpenExportTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
