/*
 * Handles OK on the dialog that reports where the payment-mode copy export was saved. Its click
 * body is empty, so the dialog just closes, as AlertDialog buttons do by default.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class PaymentModeExportCopyDismissListener implements DialogInterface.OnClickListener {
    final PaymentModeExportCopyTask task;

    PaymentModeExportCopyDismissListener(PaymentModeExportCopyTask paymentModeExportCopyTask) {
        this.task = paymentModeExportCopyTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
