/*
 * Turns printer status messages into short toasts on the bill summary screen by switching on
 * Message.what. Codes 2 to 7 each map to one fixed text: no paper, low battery, platen open, data
 * error, and printer head temperature high or low. Any other code is ignored. As a Handler built
 * with no looper argument, it runs handleMessage on the looper of the thread that created it, so
 * the toasts are shown from that thread.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterStatusHandler4
    extends Handler
{
    final BillSummaryScreen screen;

    PrinterStatusHandler4(BillSummaryScreen screen)
    {
    	
        this.screen = screen;
    }

    public final void handleMessage(Message msg) {
        // Messages with what 0, 1 or above 7 fall into default and show nothing.
        switch (msg.what) {
        default:
            break;

        case 2:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(screen, "No paper Please insert paper ");
            break;

        case 3:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(screen, "Printer Battery low ");
            break;

        case 4:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(screen, "Platen open ");
            break;

        case 5:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(screen, "Data error from mobile ");
            break;

        case 6:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(screen, "Printer head temp high Please restart printer");
            break;

        case 7:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(screen, "Printer head temp low Please restart printer");
            break;
        }
    }
}
