/*
 * Dialog button listener that cancels the dialog, which also fires any cancel listener set on it,
 * and leaves the screen open.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class ActivationCancelListener2 implements DialogInterface.OnClickListener {
	final ActivationCodeValidateScreen screen;
	
	ActivationCancelListener2(ActivationCodeValidateScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
    	dialog.cancel(); 
     }
}
