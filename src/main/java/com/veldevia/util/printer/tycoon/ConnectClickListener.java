/*
 * Connect button listener that passes the manager to TycoonPrinterManager.connectPrinter; any
 * exception is only printed to the stack trace and never shown to the user.
 */
package com.veldevia.util.printer.tycoon;

import android.view.View;

final class ConnectClickListener implements View.OnClickListener {
	
	final TycoonPrinterManager manager;
	
	ConnectClickListener(TycoonPrinterManager actvty) {
		manager = actvty;
	}
	
	 @Override
	 public final void onClick(View v) {
		  
		  try {
			  TycoonPrinterManager.connectPrinter(manager);
			  
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
	 }
}
