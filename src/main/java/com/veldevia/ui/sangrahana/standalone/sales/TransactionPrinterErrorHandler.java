/*
 * Maps printer status codes to short toasts on the transaction details screen, matching
 * PrinterErrorHandler's codes and texts for the cancel screen. Codes 2 to 7 each give one message,
 * and other codes are ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class TransactionPrinterErrorHandler extends Handler {

    /**
     * Toast context. Like any Handler built through the implicit no-argument constructor, this one
     * must be created on a thread that has a Looper.
     */
    final TransactionDetailsScreen screen;

    TransactionPrinterErrorHandler(final TransactionDetailsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Codes 0 and 1, like any code outside 2 to 7, produce nothing.
        switch (msg.what) {
            case 2:
                ReceiptPrinter.getInstance().showShortToast(this.screen, "No paper Please insert paper ");
                break;
            case 3:
                ReceiptPrinter.getInstance().showShortToast(this.screen, "Printer Battery low ");
                break;
            case 4:
                ReceiptPrinter.getInstance().showShortToast(this.screen, "Platen open ");
                break;
            case 5:
                ReceiptPrinter.getInstance().showShortToast(this.screen, "Data error from mobile ");
                break;
            case 6:
                ReceiptPrinter.getInstance().showShortToast(this.screen, "Printer head temp high Please restart printer");
                break;
            case 7:
                ReceiptPrinter.getInstance().showShortToast(this.screen, "Printer head temp low Please restart printer");
                break;
        }
    }
}
