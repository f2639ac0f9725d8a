/*
 * Handles OK on the saved-report dialog of the receipts-list send export. The body does nothing,
 * so only the AlertDialog default closing happens.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class ReceiptsListExportSendDismissListener implements DialogInterface.OnClickListener {
    final ReceiptsListExportSendTask task;

    ReceiptsListExportSendDismissListener(ReceiptsListExportSendTask receiptsListExportSendTask) {
        this.task = receiptsListExportSendTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
