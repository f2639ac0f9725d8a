/*
 * Closes the receipts screen when the clicked view fires, by calling finish on the
 * PaymentModeWiseReceipts instance passed at construction.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    final PaymentModeWiseReceipts receipts;
    FinishOnClickListener(PaymentModeWiseReceipts paymentModeWiseReceipts) {
            this.receipts = paymentModeWiseReceipts;
    }

    /**
     * Delegates to the one-argument constructor; the byte value is never read.
     */
    FinishOnClickListener(PaymentModeWiseReceipts paymentModeWiseReceipts, byte ignored) {
            this(paymentModeWiseReceipts);
    }

    @Override
    public final void onClick(View v) {
            this.receipts.finish();
    }
}
