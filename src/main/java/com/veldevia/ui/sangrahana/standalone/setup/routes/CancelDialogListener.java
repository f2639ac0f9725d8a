/*
 * Dialog click listener that cancels its dialog on any button press and holds a
 * RoutesItemActionListener passed at construction.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	final RoutesItemActionListener owner;	
	
	CancelDialogListener(RoutesItemActionListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
