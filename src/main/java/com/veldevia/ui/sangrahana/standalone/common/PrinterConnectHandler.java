/*
 * Receives the result of a printer connection attempt for OptionsScreen. On message 2 it dismisses
 * the progress dialog, shows "Printer Connected" and writes "1" to item 8452. On message 0 it only
 * dismisses the dialog, and other codes are ignored. A null progress dialog is allowed in both
 * cases.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class PrinterConnectHandler extends Handler
{
	final OptionsScreen optionsScreen;
	private final ProgressDialog progressDialog;

	PrinterConnectHandler(OptionsScreen optionsScreen,ProgressDialog pdialog)
	{
		this.optionsScreen = optionsScreen;
		progressDialog = pdialog;
	}

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 2: 
			if(progressDialog != null)
			progressDialog.dismiss();
			
			 
			CommonUtils.getInstance().showShortToast(optionsScreen, "Printer Connected");
			
			CommonUtils.getInstance().updateItemName(8452,"1");
			
			break;
			
		case 0: 
			if(progressDialog != null)
			progressDialog.dismiss();
			
			break;
		}
	}
}
