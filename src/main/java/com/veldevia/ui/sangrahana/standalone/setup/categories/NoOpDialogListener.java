/*
 * Holds the categories screen but never reads it; the dialog still closes through the platform's
 * default button handling.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;

/***
 * Dialog button listener that takes no action.
 * 
 */

final class NoOpDialogListener implements DialogInterface.OnClickListener {
	final Catagories catagories;

	NoOpDialogListener(Catagories catagories) {
		this.catagories = catagories;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
