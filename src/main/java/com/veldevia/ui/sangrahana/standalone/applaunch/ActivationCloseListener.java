/*
 * Closes the dialog through cancel rather than dismiss, so a cancel listener on the dialog also
 * runs; the activation screen itself stays open.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class ActivationCloseListener implements DialogInterface.OnClickListener {
	final ActivationCodeValidateScreen screen;
	
	ActivationCloseListener(ActivationCodeValidateScreen screen) {
		this.screen = screen;
	}

   @Override
   public final void onClick(DialogInterface dialog, int id) {
    	dialog.cancel();			    	
     }
}
