/*
 * Print button listener that calls TycoonPrinterManager.printTestPage with the manager; exceptions
 * are only printed to the stack trace and never shown to the user.
 */
package com.veldevia.util.printer.tycoon;

import android.view.View;

final class PrintClickListener implements View.OnClickListener {
	
	final TycoonPrinterManager manager;
	
	PrintClickListener(TycoonPrinterManager actvty) {
		manager = actvty;
	}
	
	 @Override
	 public final void onClick(View v) {
		  
		  try {
			  TycoonPrinterManager.printTestPage(manager);
			  
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
	 }
}
