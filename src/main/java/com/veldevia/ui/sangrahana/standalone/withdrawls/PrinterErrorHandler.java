/*
 * Turns printer status messages into short toasts on the withdraw screen. WithdrawHandler creates
 * it for printVoucher, and the screen is reached through that parent.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterErrorHandler extends Handler {
	final WithdrawHandler parent;
	
	PrinterErrorHandler(WithdrawHandler parent) {
		this.parent = parent;
	}
	
	public final void handleMessage(Message msg) {
		// Codes 2 to 7 each map to one fixed toast, and any other what value, 0 and 1 included, is
		// ignored.
		switch (msg.what) {
		case 2:
			ReceiptPrinter.getInstance().showShortToast(parent.screen, "No paper Please insert paper ");
			break;
		case 3:
			ReceiptPrinter.getInstance().showShortToast(parent.screen, "Printer Battery low ");
			break;
		case 4:
			ReceiptPrinter.getInstance().showShortToast(parent.screen, "Platen open ");
			break;
		case 5:
			ReceiptPrinter.getInstance().showShortToast(parent.screen, "Data error from mobile ");
			break;
		case 6:
			ReceiptPrinter.getInstance().showShortToast(parent.screen, "Printer head temp high Please restart printer");
			break;
		case 7:
			ReceiptPrinter.getInstance().showShortToast(parent.screen, "Printer head temp low Please restart printer");
			break;
		}
	}
}
