/*
 * Turns printer status messages raised while printing the cancellation voucher into short toasts
 * on the cancel screen. Codes 2 to 7 each map to one message, and any other code, 0 and 1
 * included, is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterErrorHandler extends Handler {

    /**
     * Only its screen field is read, as the toast context; no messages are passed back to it.
     */
    final CancelPaymentHandler cancelHandler;

    PrinterErrorHandler(final CancelPaymentHandler cancelHandler) {
        this.cancelHandler = cancelHandler;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                ReceiptPrinter.getInstance().showShortToast(this.cancelHandler.screen, "No paper Please insert paper ");
                break;
            case 3:
                ReceiptPrinter.getInstance().showShortToast(this.cancelHandler.screen, "Printer Battery low ");
                break;
            case 4:
                ReceiptPrinter.getInstance().showShortToast(this.cancelHandler.screen, "Platen open ");
                break;
            case 5:
                ReceiptPrinter.getInstance().showShortToast(this.cancelHandler.screen, "Data error from mobile ");
                break;
            // Codes 6 and 7 both ask for a printer restart and differ only in high or low head
            // temperature.
            case 6:
                ReceiptPrinter.getInstance().showShortToast(this.cancelHandler.screen, "Printer head temp high Please restart printer");
                break;
            case 7:
                ReceiptPrinter.getInstance().showShortToast(this.cancelHandler.screen, "Printer head temp low Please restart printer");
                break;
        }
    }
}
