/*
 * Cancels the dialog and finishes the activation screen with RESULT_FIRST_USER. That code differs
 * from RESULT_OK and RESULT_CANCELED, so the launching activity can tell an exit apart.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class ActivationExitListener implements DialogInterface.OnClickListener {
	final ActivationCodeValidateScreen screen;
	
	
   ActivationExitListener(ActivationCodeValidateScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id) {
    	dialog.cancel(); 			
        screen.setResult(android.app.Activity.RESULT_FIRST_USER);
	    screen.finish();
    }
	
}
