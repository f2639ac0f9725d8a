/*
 * Handler passed to ReceiptPrinter.printReport by PrintStockListener. Message codes 2 to 7 each
 * become a toast on the listener's screen, and any other code is ignored. The no-argument super()
 * binds it to the looper of the creating thread, which here is the thread that runs the dialog
 * click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterStatusHandler extends Handler {
	final PrintStockListener	printListener;

    PrinterStatusHandler(final PrintStockListener printStockListener) {
        super();
        printListener = printStockListener;
    }

    @Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2: // '\002'
			ReceiptPrinter.getInstance().showShortToast(printListener.screen, "No paper Please insert paper ");
			break;

		case 5: // '\005'
			ReceiptPrinter.getInstance().showShortToast(printListener.screen, "Data error from mobile ");
			break;

		case 3: // '\003'
			ReceiptPrinter.getInstance().showShortToast(printListener.screen, " Battery low ");
			break;

		case 4: // '\004'
			ReceiptPrinter.getInstance().showShortToast(printListener.screen, "Platen open ");
			break;

		case 6: // '\006'
			ReceiptPrinter.getInstance().showShortToast(printListener.screen,"Printer head temp high Please restart printer");
			break;

		case 7: // '\007'
			ReceiptPrinter.getInstance().showShortToast(printListener.screen,"Printer head temp low Please restart printer");
			break;
		}
	}
}
