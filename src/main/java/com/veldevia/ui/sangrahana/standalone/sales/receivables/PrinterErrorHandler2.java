/*
 * Handler that PaymentResultHandler2 gives to printVoucher. It turns each message it receives with
 * code 2 to 7 into a fixed short toast on the payment screen, which it reaches through
 * parent.payment.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterErrorHandler2 extends Handler {
    final PaymentResultHandler2 parent;

    PrinterErrorHandler2(PaymentResultHandler2 parent) {
	this.parent = parent;
    }

    @Override
    public final void handleMessage(Message msg) {
	// Any other code, including 0 and 1, shows nothing.
	switch (msg.what) {
	case 2:
	    ReceiptPrinter.getInstance().showShortToast(this.parent.payment,
		    "No paper Please insert paper. ");
	    break;
	case 3:
	    ReceiptPrinter.getInstance().showShortToast(this.parent.payment,
		    " Battery low. ");
	    break;
	case 4:
	    ReceiptPrinter.getInstance().showShortToast(this.parent.payment,
		    "Platen open. ");
	    break;
	case 5:
	    ReceiptPrinter.getInstance().showShortToast(this.parent.payment,
		    "Data error from mobile. ");
	    break;
	case 6:
	    ReceiptPrinter.getInstance().showShortToast(this.parent.payment,
		    "Printer head temp high Please restart printer.");
	    break;
	case 7:
	    ReceiptPrinter.getInstance().showShortToast(this.parent.payment,
		    "Printer head temp low Please restart printer.");
	    break;

	}
    }
}
