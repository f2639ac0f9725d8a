// Stand-in for the printer service's AIDL callback (a device): the stand-in service reports every call as done.
package aidl.printer.service;

import android.os.RemoteException;

public interface PrintCallback {
	void onResult(boolean isSuccess) throws RemoteException;

	void onStatus(String status) throws RemoteException;

	void onError(int error, String msg) throws RemoteException;
}
