/*
 * Turns printer status codes, received as msg.what, into short toasts on the screen. Codes 2 to 7
 * each have a message.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterErrorHandler extends Handler {

    final OrderDetailScreen screen;

    PrinterErrorHandler(OrderDetailScreen screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                ReceiptPrinter.getInstance().showShortToast(screen, "No paper Please insert paper ");
                break;
            case 3:
                ReceiptPrinter.getInstance().showShortToast(screen, "Printer Battery low ");
                break;
            case 4:
                ReceiptPrinter.getInstance().showShortToast(screen, "Platen open ");
                break;
            case 5:
                ReceiptPrinter.getInstance().showShortToast(screen, "Data error from mobile ");
                break;
            case 6:
                ReceiptPrinter.getInstance().showShortToast(screen, "Printer head temp high Please restart printer");
                break;
            case 7:
                ReceiptPrinter.getInstance().showShortToast(screen, "Printer head temp low Please restart printer");
                break;
            // Codes outside 2 to 7, including 0 and 1, are ignored without any message.
            default:
                break;
        }
    }
}
