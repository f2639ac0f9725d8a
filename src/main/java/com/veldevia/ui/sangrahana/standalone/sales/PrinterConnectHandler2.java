/*
 * Handler that reacts to printer connection messages for the sales options screen, closing the
 * connecting progress dialog when an outcome arrives.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterConnectHandler2 extends Handler {
    PrinterConnectHandler2(SalesOptionsScreen screen, ProgressDialog progressdialog) {
        super();
        this.screen = screen;
        dialog = progressdialog;
    }

    public final void handleMessage(Message message) {
        // Any what value other than 0 and 2 is ignored and leaves the progress dialog open.
        switch (message.what) {
            // On what 2, besides closing the dialog, it shows a toast and stores "1" under key
            // 8452, the key that ListeningOffDialogListener resets to "0".
            case 2: // '\002'
                if (dialog != null) {
                    dialog.dismiss();
                }
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(screen, "Printer Connected");
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(8452, "1");
                return;
            case 0: // '\0'
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
        }
    }

    final SalesOptionsScreen screen;
    private final ProgressDialog dialog;
}
