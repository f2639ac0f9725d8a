/*
 * Turns printer status codes from the details screen's print flow into short toasts. The codes are
 * 2 no paper, 3 low battery, 4 platen open, 5 data error, 6 head temperature high and 7 head
 * temperature low. Every other code, including 0 and 1, shows nothing.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterStatusHandler extends Handler {
	final ReceiptOptionSelectedListener parent;

	PrinterStatusHandler(ReceiptOptionSelectedListener owner) {
		this.parent = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only msg.what is read; arg1, arg2 and obj play no part in the choice of text.
		switch (msg.what) {
		case 2:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(parent.owner.details, "No paper Please insert paper ");
			break;
		case 3:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(parent.owner.details,
					"Printer Battery low ");
			break;
		case 4:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(parent.owner.details,
					"Platen open ");
			break;
		case 5:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(parent.owner.details,
					"Data error from mobile ");
			break;
		case 6:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(parent.owner.details,
					"Printer head temp high Please restart printer");
			break;
		case 7:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(parent.owner.details,
					"Printer head temp low Please restart printer");
			break;
		default:
			break;
		}
	}
}
