/*
 * Turns printer status codes into short toasts on the given activity; codes 2 to 7 cover no paper,
 * low battery, open platen, data error, and high or low head temperature. Any other code,
 * including 0 and 1, shows nothing. BillGenerationHandler passes one of these to
 * ReceiptPrinter.printBill.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Shows the printer status messages
 */
final class PrinterErrorHandler extends Handler {

    private final Activity activity;

    final BillGenerationHandler parent;

    PrinterErrorHandler(BillGenerationHandler parent, Activity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Only message.what is read; message.obj is ignored.
        switch (message.what) {
            case 2:
                ReceiptPrinter.getInstance().showShortToast(activity, "No paper Please insert paper. ");
                break;
            case 3:
                ReceiptPrinter.getInstance().showShortToast(activity, "Printer Battery low. ");
                break;
            case 4:
                ReceiptPrinter.getInstance().showShortToast(activity, "Platen open. ");
                break;
            case 5:
                ReceiptPrinter.getInstance().showShortToast(activity, "Data error from mobile. ");
                break;
            case 6:
                ReceiptPrinter.getInstance().showShortToast(activity, "Printer head temp high Please restart printer." );
                break;
            case 7:
                ReceiptPrinter.getInstance().showShortToast(activity, "Printer head temp low Please restart printer.");
                break;
        }
    }


}
