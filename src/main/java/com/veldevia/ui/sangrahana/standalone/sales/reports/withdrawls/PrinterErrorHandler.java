/*
 * Receives status codes from the direct portable-printer job started by the receipt option
 * listener. It turns codes 2 through 7 into short toasts on the receipt details screen. Those
 * codes cover no paper, low battery, open platen, data error and high or low head temperature.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

// Show message if any printing error occured
final class PrinterErrorHandler extends Handler {

    final ReceiptOptionClickListener parent;
    
    PrinterErrorHandler(ReceiptOptionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Codes 0 and 1, and any code above 7, match no case and show nothing.
        switch (msg.what) {

            case 2:
                ReceiptPrinter.getInstance().showShortToast(parent.parent.details, "No paper Please insert paper ");
                break;
            case 3:
                ReceiptPrinter.getInstance().showShortToast(parent.parent.details, "Printer Battery low ");
                break;
            case 4:
                ReceiptPrinter.getInstance().showShortToast(parent.parent.details, "Platen open ");
                break;
            case 5:
                ReceiptPrinter.getInstance().showShortToast(parent.parent.details, "Data error from mobile ");
                break;
            case 6:
                ReceiptPrinter.getInstance().showShortToast(parent.parent.details, "Printer head temp high Please restart printer");
                break;
            case 7:
                ReceiptPrinter.getInstance().showShortToast(parent.parent.details, "Printer head temp low Please restart printer");
                break;
        }
    }
}
