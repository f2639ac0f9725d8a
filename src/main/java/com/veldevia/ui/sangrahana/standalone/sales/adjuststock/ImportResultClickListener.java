/*
 * Cancels the import-results dialog that ImportStockTask shows at its end, when the dialog's Ok
 * button is pressed, and keeps the task that built it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ImportResultClickListener implements DialogInterface.OnClickListener {
    final ImportStockTask importTask;

    ImportResultClickListener(final ImportStockTask importTask) {
        this.importTask = importTask;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
