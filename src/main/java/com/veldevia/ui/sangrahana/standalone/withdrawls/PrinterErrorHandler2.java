/*
 * Turns printer status codes into short toasts on the list screen. Code 2 means no paper, 3 low
 * battery, 4 platen open, 5 a data error, and 6 and 7 head temperature high or low. Any other
 * code, including 0 and 1, is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterErrorHandler2 extends Handler {

	final
	ExportOptionSelectListener owner;
	PrinterErrorHandler2(ExportOptionSelectListener exportoptionsdisplaydownloading) {
		owner = exportoptionsdisplaydownloading;
		
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			// The getInstance result is discarded; showShortToast is called statically with the
			// screen reached through the owner chain.
			ReceiptPrinter.getInstance();
		ReceiptPrinter.showShortToast(owner.owner.screen, "No paper Please insert paper ");
			break;
		case 3:
			ReceiptPrinter.getInstance();
		ReceiptPrinter.showShortToast(owner.owner.screen, "Printer Battery low ");
			break;
		case 4:
			ReceiptPrinter.getInstance();
		ReceiptPrinter.showShortToast(owner.owner.screen, "Platen open ");
			break;
		case 5:
			ReceiptPrinter.getInstance();
		ReceiptPrinter.showShortToast(owner.owner.screen, "Data error from mobile ");
			break;
		case 6:
			ReceiptPrinter.getInstance();
		ReceiptPrinter.showShortToast(owner.owner.screen, "Printer head temp high Please restart printer");
			break;
		case 7:
			ReceiptPrinter.getInstance();
		ReceiptPrinter.showShortToast(owner.owner.screen, "Printer head temp low Please restart printer");
			break;
		}

	}
	
	

}
