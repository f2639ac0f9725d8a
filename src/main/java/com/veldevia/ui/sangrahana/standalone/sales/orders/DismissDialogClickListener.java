/*
 * Any button press dismisses the dialog it came from. The owner reference is only stored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

/**
 * A class to listen to dialog events.
 * 
 */
final class DismissDialogClickListener implements DialogInterface.OnClickListener {
	final FilterButtonListener owner;

	DismissDialogClickListener(FilterButtonListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
