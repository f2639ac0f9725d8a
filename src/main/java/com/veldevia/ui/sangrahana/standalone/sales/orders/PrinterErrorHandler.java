/*
 * Turns status codes from the printer into short toasts on the order summary screen; codes 2
 * through 7 cover paper, battery, open platen, data error and head temperature. Any other code, 0
 * and 1 included, shows nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

// Shows a toast for each printer status code.
final class PrinterErrorHandler extends Handler{
	final OrderSummaryScreen screen;

	PrinterErrorHandler(OrderSummaryScreen ordersummaryscreen)
	{
		screen = ordersummaryscreen;
	}

	@Override
	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 2:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(screen, "No paper Please insert paper ");
			break;

		case 3:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(screen, "Printer Battery low ");
			break;

		case 4:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(screen, "Platen open ");
			break;

		case 5:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(screen, "Data error from mobile ");
			break;

		case 6:
			ReceiptPrinter.getInstance();
			// Codes 6 and 7 both ask for a printer restart and differ only in whether the head is
			// too hot or too cold.
			ReceiptPrinter.showShortToast(screen, "Printer head temp high Please restart printer");
			break;

		case 7:
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(screen, "Printer head temp low Please restart printer");
			break;
		}
	}

}
