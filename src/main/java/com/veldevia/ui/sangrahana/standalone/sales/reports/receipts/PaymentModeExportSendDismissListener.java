/*
 * Handles OK on the saved-report dialog of the payment-mode send export. With an empty body, the
 * dialog closes only by the AlertDialog default.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class PaymentModeExportSendDismissListener implements DialogInterface.OnClickListener {
    final PaymentModeExportSendTask task;
    PaymentModeExportSendDismissListener(PaymentModeExportSendTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
