/*
 * Turns printer status codes from the bill details screen's print path into short toasts on that
 * screen. Codes 2 to 7 each map to one message, and any other code, including 0 and 1, shows
 * nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterStatusHandler2 extends Handler {
	final SalesBillDetails owner;

	PrinterStatusHandler2(final SalesBillDetails owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(final Message msg) {
		// For example, what 4 shows "Platen open" and what 8 falls through with no toast.
		switch (msg.what) {
			case 2:
				ReceiptPrinter.getInstance().showShortToast(owner, "No paper Please insert paper ");
				break;
			case 3:
				ReceiptPrinter.getInstance().showShortToast(owner, "Printer Battery low ");
				break;
			case 4:
				ReceiptPrinter.getInstance().showShortToast(owner, "Platen open ");
				break;
			case 5:
				ReceiptPrinter.getInstance().showShortToast(owner, "Data error from mobile ");
				break;
			case 6:
				ReceiptPrinter.getInstance().showShortToast(owner, "Printer head temp high Please restart printer");
				break;
			case 7:
				ReceiptPrinter.getInstance().showShortToast(owner, "Printer head temp low Please restart printer");
				break;
		}
	}
}
