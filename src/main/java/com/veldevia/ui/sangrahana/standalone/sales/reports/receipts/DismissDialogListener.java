/*
 * Dialog button handler that only dismisses the dialog it is attached to, keeping a reference to
 * the payment-mode receipts screen that built it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    DismissDialogListener(PaymentModeWiseReceipts receiptsList) {
        receiptsScreen = receiptsList;
    }

    /**
     * {@inheritDoc}
     * 
     * @see
     * android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface,
     * int)
     */
    @Override
    public final void onClick(final  DialogInterface dialog, final  int id) {
        dialog.dismiss();
    }

    final PaymentModeWiseReceipts receiptsScreen;

}
