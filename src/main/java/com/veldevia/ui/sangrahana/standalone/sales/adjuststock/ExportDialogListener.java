/*
 * OK button of the dialog that reports where an export was written; it only cancels that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ExportDialogListener implements android.content.DialogInterface.OnClickListener {
    final ExportStockMarkUpTask task;

    ExportDialogListener(ExportStockMarkUpTask exporttask) {
        super();
        task = exporttask;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
