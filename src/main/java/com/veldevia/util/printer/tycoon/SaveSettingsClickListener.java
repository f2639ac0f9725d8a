/*
 * Save button listener. Each click starts a new SaveSettingsTask because an AsyncTask instance can
 * run only once.
 */
package com.veldevia.util.printer.tycoon;

import android.view.View;

final class SaveSettingsClickListener implements View.OnClickListener {
	
	final TycoonPrinterManager manager;
	    
	SaveSettingsClickListener(TycoonPrinterManager actvty) {
		manager = actvty;
	}
	
	 @Override
	 public final void onClick(View v) {	    	
		 
		 new SaveSettingsTask(manager).execute();
	 }
}
