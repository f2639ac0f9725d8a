/*
 * Handles OK on the dialog that reports the receipts-list copy export's save location. The click
 * body is empty, so only the AlertDialog default closing happens.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class ReceiptsListExportCopyDismissListener implements DialogInterface.OnClickListener {
    final ReceiptsListExportCopyTask task;

    ReceiptsListExportCopyDismissListener(ReceiptsListExportCopyTask receiptsListExportCopyTask) {
        this.task = receiptsListExportCopyTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
