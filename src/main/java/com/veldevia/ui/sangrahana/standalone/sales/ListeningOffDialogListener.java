/*
 * Dialog button handler that writes "0" under key 8452 through ReceiptPrinter.updateItemName, the
 * same key PrinterConnectHandler2 sets to "1" on connection, and then cancels the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ListeningOffDialogListener implements DialogInterface.OnClickListener {
    ListeningOffDialogListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.updateItemName(8452, "0");
        dialog.cancel();
    }

    final SalesOptionsScreen screen;
}
