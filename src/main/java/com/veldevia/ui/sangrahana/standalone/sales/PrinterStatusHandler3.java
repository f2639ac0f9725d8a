/*
 * Turns status messages from the receipt printer into short toasts on the sales screen after a
 * collection receipt is sent for printing. Codes 2 to 7 each have their own text about paper,
 * battery, platen, data or head temperature, and any other code is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterStatusHandler3 extends Handler {
	final CollectionReceiptListener listener;

	PrinterStatusHandler3(CollectionReceiptListener listener) {
		this.listener = listener;
	}


	public final void handleMessage(Message message) {
		// The cases are listed out of order, but only the value of what matters; each case breaks,
		// so one message gives at most one toast.
		switch (message.what) {
		case 5:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(listener.transactions,
					"Data error from mobile ");
			break;
		case 4:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(listener.transactions,
					"Platen open ");
			break;
		case 2:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(listener.transactions,
					"No paper Please insert paper ");
			break;
		case 3:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(listener.transactions,
					" Battery low ");
			break;
		case 6:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(listener.transactions,
					"Printer head temp high Please restart printer");
			break;
		case 7:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(listener.transactions,
					"Printer head temp low Please restart printer");
			break;
		}
	}
}
