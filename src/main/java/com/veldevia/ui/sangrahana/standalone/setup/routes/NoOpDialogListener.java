/*
 * Dialog click listener with an empty onClick. Routes uses it for the tip dialog's OK button,
 * which then just closes.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {

	final Routes routes;
	
	NoOpDialogListener(Routes routes) {
	    this.routes = routes;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	
	}

}
