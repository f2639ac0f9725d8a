/*
 * Handles the Cancel button of the payment-mode options dialog by dismissing that dialog. The
 * stored owner listener is not consulted on click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class OptionsCancelListener implements DialogInterface.OnClickListener {
    final PaymentModeOptionsClickListener owner;

    OptionsCancelListener(PaymentModeOptionsClickListener paymentModeOptionsClickListener) {
        this.owner = paymentModeOptionsClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
