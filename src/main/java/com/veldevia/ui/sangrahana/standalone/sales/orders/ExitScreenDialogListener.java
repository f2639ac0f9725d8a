/*
 * Finishes the client choice screen whichever dialog button is pressed, since the which argument
 * is not checked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class ExitScreenDialogListener implements DialogInterface.OnClickListener {
	final ClientChooseScreen screen;
	
	ExitScreenDialogListener(ClientChooseScreen screen) {
		this.screen = screen;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		screen.finish();
	}
}
