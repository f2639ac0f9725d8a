/*
 * Ok button of the import results dialog; it only cancels that dialog, since the list was already
 * refreshed before the dialog was shown.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ImportDialogListener implements
        android.content.DialogInterface.OnClickListener {
    final ImportStockMarkUpTask task;

    ImportDialogListener(ImportStockMarkUpTask importtask) {
        super();
        task = importtask;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
