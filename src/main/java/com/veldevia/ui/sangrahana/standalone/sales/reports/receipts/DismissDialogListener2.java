/*
 * Closes the dialog it is attached to whenever any of its buttons is pressed, and does nothing
 * else.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {

    final StatusWiseReceipts receipts;

    DismissDialogListener2(StatusWiseReceipts receipts) {
        this.receipts = receipts;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
