// Stand-in for the built-in printer's AIDL service interface (a device).
package aidl.printer.service;

import android.os.RemoteException;

public interface IPrinterService {
	void printerInit(PrintCallback callback) throws RemoteException;

	void setFontSize(float size, PrintCallback callback) throws RemoteException;

	void setAlignment(int alignment, PrintCallback callback) throws RemoteException;

	void printText(String text, PrintCallback callback) throws RemoteException;

	void sendRawData(byte[] data, PrintCallback callback) throws RemoteException;
}
