// Stand-in for the built-in printer's AIDL service (a device): a ready printer that takes the text and bytes (logged under "PrinterService") and reports each call as done.
package aidl.printer.service;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public final class PrinterServiceStub implements IPrinterService {

	/** The stand-in printer is in this process, so any binder (or none) gives it. */
	public static IPrinterService asInterface(IBinder binder) {
		return new PrinterServiceStub();
	}

	private static void done(PrintCallback callback) throws RemoteException {
		if (callback != null) {
			callback.onResult(true);
		}
	}

	@Override
	public void printerInit(PrintCallback callback) throws RemoteException {
		done(callback);
	}

	@Override
	public void setFontSize(float size, PrintCallback callback) throws RemoteException {
		done(callback);
	}

	@Override
	public void setAlignment(int alignment, PrintCallback callback) throws RemoteException {
		done(callback);
	}

	@Override
	public void printText(String text, PrintCallback callback) throws RemoteException {
		Log.i("PrinterService", text);
		done(callback);
	}

	@Override
	public void sendRawData(byte[] data, PrintCallback callback) throws RemoteException {
		Log.i("PrinterService", data.length + " raw bytes");
		done(callback);
	}
}
