/*
 * Handles OK on the saved-report dialog of the plain payment-mode export. The click body is empty,
 * so the dialog only closes by the AlertDialog default.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class PaymentModeExportDismissListener implements DialogInterface.OnClickListener {
    final PaymentModeExportTask task;

    PaymentModeExportDismissListener(PaymentModeExportTask paymentModeExportTask) {
        this.task = paymentModeExportTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
