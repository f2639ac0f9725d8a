/*
 * Turns status codes that the voucher printer sends back into short toasts on the payment screen.
 * It reaches that screen through the PaymentSubmitCallback that created it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterErrorCallback extends Handler {

	final PaymentSubmitCallback callback;

	public final void handleMessage(Message message) {

		// Codes 2 to 7 each show one fixed message. Any other code, such as 0 or 1, falls through
		// the switch and shows nothing.
		switch (message.what) {
		case 3:
			ReceiptPrinter.getInstance().showShortToast(callback.owner,
					" Battery low. ");
			return;

		case 4:
			ReceiptPrinter.getInstance().showShortToast(callback.owner,
					"Platen open. ");
			return;

		case 5:
			ReceiptPrinter.getInstance().showShortToast(callback.owner,
					"Data error from mobile. ");
			return;

		case 6:
			ReceiptPrinter
					.getInstance()
					.showShortToast(callback.owner,
							"Printer head temp high Please restart printer.");
			return;

		case 2:
			ReceiptPrinter.getInstance().showShortToast(callback.owner,
					"No paper Please insert paper. ");
			return;

		case 7:
			ReceiptPrinter
					.getInstance()
					.showShortToast(callback.owner,
							"Printer head temp low Please restart printer.");
			break;
		}
	}

	PrinterErrorCallback(final PaymentSubmitCallback psc) {

		callback = psc;
	}
}
