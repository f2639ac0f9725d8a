/*
 * Neutral "Ok" listener for the already-cancelled dialog built by CancelBillClickListener2; a
 * click cancels the dialog, which also fires any cancel listener set on it.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class CancelBillDialogListener implements DialogInterface.OnClickListener {

    CancelBillDialogListener(CancelBillClickListener2 cancelBillClickListener) {
        super();
        this.cancelBillClickListener = cancelBillClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        dialog.cancel();
    }

    private final CancelBillClickListener2 cancelBillClickListener;

}
