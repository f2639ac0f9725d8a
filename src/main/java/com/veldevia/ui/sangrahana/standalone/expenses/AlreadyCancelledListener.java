/*
 * Handles the Ok button of the already-cancelled notice; it does nothing, so the dialog simply
 * closes.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.content.DialogInterface;

final class AlreadyCancelledListener implements DialogInterface.OnClickListener {

	final MenuActionListener parent;

	AlreadyCancelledListener(MenuActionListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
