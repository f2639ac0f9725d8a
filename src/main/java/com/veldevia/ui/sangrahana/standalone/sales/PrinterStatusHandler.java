/*
 * Turns printer status messages for ReceiptSummaryScreen into short toasts. Values 2 to 7 of
 * msg.what each map to one fixed text about paper, battery, platen, data or head temperature, and
 * any other value is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterStatusHandler extends Handler {

	final ReceiptSummaryScreen screen;

	PrinterStatusHandler(ReceiptSummaryScreen receiptSummaryScreen) {
		screen = receiptSummaryScreen;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only a local holder: each case shows its toast right after setting it, so nothing is
		// kept between messages.
		String toastMessage = null;
		switch (msg.what) {
		case 2:
			toastMessage = "No paper Please insert paper ";
			ReceiptPrinter.getInstance().showShortToast(screen, toastMessage);

			break;
		case 3:

			toastMessage = "Printer Battery low ";
			ReceiptPrinter.getInstance().showShortToast(screen, toastMessage);

			break;
		case 4:

			toastMessage = "Platen open ";
			ReceiptPrinter.getInstance().showShortToast(screen, toastMessage);

			break;
		case 5:
			toastMessage = "Data error from mobile ";
			ReceiptPrinter.getInstance().showShortToast(screen, toastMessage);

			break;
		case 6:

			toastMessage = "Printer head temp high Please restart printer";
			ReceiptPrinter.getInstance().showShortToast(screen, toastMessage);

			break;
		case 7:

			toastMessage = "Printer head temp low Please restart printer";
			ReceiptPrinter.getInstance().showShortToast(screen, toastMessage);

			break;
		default:
			break;
		}
	}
}
