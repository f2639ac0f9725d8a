/*
 * Dialog button listener that cancels the dialog and, unlike RetailCancelListener, leaves the
 * retail screen running.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class RetailDismissListener implements DialogInterface.OnClickListener{
	final VitarahanaRetailScreen screen;
	
	RetailDismissListener(VitarahanaRetailScreen screen) {
    	this.screen = screen;
	}
	
   @Override
   public final void onClick(DialogInterface dialog, int id) {
    	dialog.cancel();			    	
      }
}
