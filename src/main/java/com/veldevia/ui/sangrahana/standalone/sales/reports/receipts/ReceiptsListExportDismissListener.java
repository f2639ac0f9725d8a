/*
 * Handles OK on the saved-report dialog of the plain receipts-list export. The body is empty, so
 * the dialog only closes by the AlertDialog default.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class ReceiptsListExportDismissListener implements DialogInterface.OnClickListener {
    final ReceiptsListExportTask task;

    ReceiptsListExportDismissListener(ReceiptsListExportTask receiptsListExportTask) {
        this.task = receiptsListExportTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
