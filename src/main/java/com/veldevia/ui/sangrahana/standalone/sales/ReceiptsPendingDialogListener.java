/*
 * Neutral "Ok" listener for the pending-receipts dialog built by CancelBillClickListener2; its
 * empty onClick relies on the dialog closing itself.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class ReceiptsPendingDialogListener implements DialogInterface.OnClickListener {

    ReceiptsPendingDialogListener(CancelBillClickListener2 cancelBillClickListener) {
        super();
        this.cancelBillClickListener = cancelBillClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
    }

    private final CancelBillClickListener2 cancelBillClickListener;

}
