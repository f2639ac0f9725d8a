// Stand-in for the Epson printer and its screen (a device): a ready printer that takes the receipt text (logged under "EPSONPrinter").
package com.veldevia.util.printer.epson;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

public class EPSONPrintManager extends Activity {
	private static boolean connected;

	/** Sends what 2 (connected) to handler, when given. */
	public static void connect(Activity act, Handler handler) {
		connected = true;
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(2));
		}
	}

	public static void disconnect() {
		connected = false;
	}

	public static boolean isConnected() {
		return connected;
	}

	public static void printReceipt(Activity act, String data, String dateTime, Handler handler) {
		Log.i("EPSONPrinter", data + "\n" + dateTime);
	}
}
