/*
 * OK handler of the result dialog shown by StockPriceExportTask; it cancels the dialog and leaves
 * the screen as it is.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ExportDialogCancelListener implements DialogInterface.OnClickListener {
    final StockPriceExportTask owner;

    ExportDialogCancelListener(StockPriceExportTask stockPriceExportTask) {
        this.owner = stockPriceExportTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
