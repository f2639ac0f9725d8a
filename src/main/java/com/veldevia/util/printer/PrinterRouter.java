/*
 * Routes connect, disconnect, status and print calls to a printer back end chosen by a stored
 * printer-type setting. Each method re-reads that setting through getPrinterType, so a changed
 * setting applies on the next call. Types 0, 1 and 3 each map to a manager class, and type 2 only
 * resets the connection flag on disconnect.
 */
package com.veldevia.util.printer;

import android.app.Activity;
import android.os.Handler;
import android.os.RemoteException;

import com.veldevia.ui.sangrahana.standalone.common.CommonUtils;
import com.veldevia.util.printer.epson.EPSONPrintManager;
import com.veldevia.util.printer.receipt.ReceiptPrinter;
import com.veldevia.util.printer.tycoon.TycoonPrinterManager;

public final class PrinterRouter {

    public static void disconnect(Activity act) {
	switch (getPrinterType(act)) {
	case 0:
	    TycoonPrinterManager.disconnect();
	    break;
	case 1:
	    EPSONPrintManager.disconnect();
	    break;
	// Type 2 has no manager here, so connect and print do nothing for it and isConnected reports
	// false.
	case 2:
	    // 8452 holds the printer connection flag
	    CommonUtils.getInstance().updateItemName(8452, "0");
	    break;
	case 3:
	    ReceiptPrinter.disconnect();
	    CommonUtils.getInstance().updateItemName(8452, "0");
	    break;
	default:
	    break;
	}
    }

    public static boolean isConnected(Activity act) {
	switch (getPrinterType(act)) {
	case 0:
	    return TycoonPrinterManager.isConnected();
	case 1:
	    return EPSONPrintManager.isConnected();
	case 3:
	    return ReceiptPrinter.isConnected();
	default:
	    return false;
	}
    }

    public static void connect(Activity act, Handler handler) {
	switch (getPrinterType(act)) {
	case 0:
	    TycoonPrinterManager.connect(act, handler);
	    break;
	case 1:
	    EPSONPrintManager.connect(act, handler);
	    break;
	case 3:
	    ReceiptPrinter.connect(act, handler);
	    break;
	default:
	    break;
	}
    }

    /**
     * Only type 0 receives the signature, and type 3 gets just the data and timestamp.
     */
    public static void printReceipt(Activity act, String dataToAdd,
	    String dateTimeStamp, String signature, Handler handler)
	    throws RemoteException {
	switch (getPrinterType(act)) {
	case 0:
	    TycoonPrinterManager.printReceipt(act, dataToAdd,
		    dateTimeStamp, signature, handler);
	    break;
	case 1:
	    EPSONPrintManager.printReceipt(act, dataToAdd,
		    dateTimeStamp, handler);
	    break;
	case 3:
	    ReceiptPrinter.printReceipt(act,
		    dataToAdd, dateTimeStamp);
	    break;
	default:
	    break;
	}
    }

    /**
     * Throws NumberFormatException if the stored setting is null or not an integer string, and
     * every routing method passes that on.
     */
    public static int getPrinterType(Activity act) {
	// 16696 holds the selected printer type
	return Integer
		.parseInt(CommonUtils
			.getInstance().getSetting(act, 16696));
    }

}
