package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

/**
 * This will dismiss the dialog displaying the message that a free option for a
 * sales bill item needs to be modified to account for the current sale; that
 * is, it just gets rid of the dialog.
 */
final class DismissDialogClickListener2 implements
		DialogInterface.OnClickListener {
    final SubmitBillItemClickListener owner;

    DismissDialogClickListener2(SubmitBillItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel() closes the dialog and also notifies any cancel listener. The builder sets none,
        // so the item screen remains for correction.
        dialog.cancel();
    }
}
