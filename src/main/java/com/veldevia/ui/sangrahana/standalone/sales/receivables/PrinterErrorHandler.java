/*
 * Shows a short toast for each printer status code that ReceiptPrinter.printVoucher sends back: 2
 * no paper, 3 low battery, 4 platen open, 5 data error, and 6 or 7 head temperature. Any other
 * code is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterErrorHandler extends Handler {

    final PaymentResultHandler parent;

    PrinterErrorHandler(PaymentResultHandler parent)
    {
        super();
        // The no-argument Handler constructor binds to the creating thread's Looper.
        // PaymentResultHandler creates this inside its own handleMessage, so the toasts run on
        // that same thread.
        this.parent = parent;
    }

    public final void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        case 2:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(parent.activity, "No paper Please insert paper. ");
            break;

        case 3:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(parent.activity, "Printer Battery low. ");
            break;

        case 4:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(parent.activity, "Platen open. ");
            break;

        case 5:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(parent.activity, "Data error from mobile. ");
            break;

        case 6:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(parent.activity, "Printer head temp high Please restart printer.");
            break;

        case 7:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(parent.activity, "Printer head temp low Please restart printer.");
            break;
        }
    }
}
