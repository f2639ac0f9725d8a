/*
 * Turns printer status messages into short toasts on the given Activity, picking the text from the
 * message's what code. As a no-argument Handler, it handles messages on the Looper of the thread
 * that created it.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

@SuppressWarnings("hiding")
final class PrinterStatusHandler extends Handler {
	final ReceiptPrinter helper;
	private final Activity activity;

	PrinterStatusHandler(ReceiptPrinter ownerRef, final Activity activity) {
		helper = ownerRef;
		
		this.activity = activity;
	}

	public final void handleMessage(final Message msg) {
		// Codes 2 through 7 each have a text; any other code, such as 0 or 1, is ignored without a
		// toast.
		switch(msg.what) {
			case 2:
				ReceiptPrinter.getInstance().showShortToast(this.activity, "No paper Please insert paper ");
				break;
			case 3:
				ReceiptPrinter.getInstance().showShortToast(this.activity, " Battery low ");
				break;
			case 4:
				ReceiptPrinter.getInstance().showShortToast(this.activity, "Platen open ");
				break;
			case 5:
				ReceiptPrinter.getInstance().showShortToast(this.activity, "Data error from mobile ");
				break;
			case 6:
				ReceiptPrinter.getInstance().showShortToast(this.activity, "Printer head temp high Please restart printer");
				break;
			case 7:
				ReceiptPrinter.getInstance().showShortToast(this.activity, "Printer head temp low Please restart printer");
		}

	}
}
