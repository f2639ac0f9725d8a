package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

/**
 * Closes the dialog and finishes the retail screen as cancelled (the default back action).
 */
final class RetailCancelListener implements DialogInterface.OnClickListener{
	final VitarahanaRetailScreen screen;
	
	RetailCancelListener(VitarahanaRetailScreen screen) {
    	this.screen = screen;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id) {
    	dialog.cancel();			
    	screen.finish();
     }			
}
