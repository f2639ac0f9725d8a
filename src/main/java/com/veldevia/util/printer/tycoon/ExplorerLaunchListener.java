/*
 * Opens AndroidExplorer for a result with EXPLORER_TYPE 6 under request code 3, which the
 * manager's onActivityResult can tell apart from the Bluetooth enable request code 2.
 */
package com.veldevia.util.printer.tycoon;

import android.content.Intent;
import android.view.View;

import com.veldevia.util.explorer.AndroidExplorer;

final class ExplorerLaunchListener implements View.OnClickListener{

	final TycoonPrinterManager manager;
	
	ExplorerLaunchListener(TycoonPrinterManager actvty) {
		manager = actvty;
	}
	
	 @Override
	 public final void onClick(View v) {
	  
		  Intent explorerIntent = new Intent( manager, AndroidExplorer.class);
		  explorerIntent.putExtra("EXPLORER_TYPE", 6);
		  manager.startActivityForResult(explorerIntent, 3);
	 }
}
