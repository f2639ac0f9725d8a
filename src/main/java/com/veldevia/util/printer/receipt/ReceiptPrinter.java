/*
 * Keeps the printer service's manager in one static connection and reports progress through
 * handler messages. connect sends 0 when it starts, then initialises the manager and sends 1 on
 * success or 2 on failure, recording the connection flag in stored settings. isConnected only
 * checks whether the static reference is set. printReceipt reconnects before each print and
 * unbinds afterwards.
 */
package com.veldevia.util.printer.receipt;

import android.app.Activity;
import android.os.Handler;
import android.os.RemoteException;

import com.printer.service.PrinterManager;
import com.printer.align.PrintAlignment;
import com.veldevia.ui.sangrahana.standalone.common.CommonUtils;

public final class ReceiptPrinter {

    static PrinterManager connection = null;

    public static void disconnect() {
	if (connection != null) {
	    connection.unbind();
	}
	connection = null;
	try {
	    CommonUtils
		    .getInstance()
		    .updateItemName(8452, "0");
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    public static boolean isConnected() {
	return !(connection == null);
    }

    public static void connect(Activity act, Handler handler) {
	if (handler != null) {
	    handler.sendMessage(handler.obtainMessage(0));
	}
	connection = PrinterManager.getInstance();
	try {
	    PrinterCallback printerStatusListener = new PrinterCallback();
	    connection.init(act, printerStatusListener);
	} catch (Exception e) {
	    // Clearing the reference makes isConnected false and lets printReceipt detect the failure.
	    connection = null;
	    if (handler != null) {
		CommonUtils
			.getInstance().updateItemName(8452, "0");
		handler.sendMessage(handler.obtainMessage(2));
	    }
	    return;
	}
	// 16641 holds the printer model
	CommonUtils.getInstance()
		.updateItemName(16641, "NGX-NIX");
	if (handler != null) {
	    CommonUtils
		    .getInstance().showShortToast(act, "Printer Connected.");
	    CommonUtils
		    .getInstance().updateItemName(8452, "1");
	    handler.sendMessage(handler.obtainMessage(1));
	}
    }

    public static void printReceipt(Activity act, String dataToAdd,
	    String dateTimeStamp) throws RemoteException {
	// A null handler suppresses every message, toast and flag write, but the printer model is
	// still stored.
	connect(act, null);
	if (connection == null) {
	    throw new RemoteException();
	}
	connection.feedLine();
	connection.printLine(dataToAdd, PrintAlignment.CENTER, 28);
	connection.printLine(dateTimeStamp, PrintAlignment.CENTER, 24);
	connection.printLine(dataToAdd, PrintAlignment.CENTER, 16);
	connection.feedLine();
	connection.feedLine();
	connection.unbind();
    }
}
