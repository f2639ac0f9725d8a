/*
 * Turns status codes from the voucher printed after a withdraw into short toasts on the receipt
 * screen, reached through owner.screen. Codes 2 to 7 each have a fixed message, and every other
 * code shows nothing.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class WithdrawPrinterStatusHandler extends Handler {
	final WithdrawResultHandler owner;

	WithdrawPrinterStatusHandler(WithdrawResultHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The same code-to-text table as PrinterStatusHandler, so a new printer code has to be
		// added in both places.
		switch (msg.what) {
		case 2:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(owner.screen, "No paper Please insert paper ");
			break;
		case 3:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(owner.screen, "Printer Battery low ");
			break;
		case 4:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(owner.screen,
					"Platen open ");
			break;
		case 5:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(owner.screen,
					"Data error from mobile ");
			break;
		case 6:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(owner.screen,
					"Printer head temp high Please restart printer");
			break;
		case 7:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(owner.screen,
					"Printer head temp low Please restart printer");
			break;
		default:
			break;
		}
	}
}
