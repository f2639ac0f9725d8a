/*
 * Handles the No button of the cancel confirmation: it cancels the dialog and leaves the expense
 * and its reason field untouched.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.content.DialogInterface;

final class DismissCancelListener implements DialogInterface.OnClickListener {

	DismissCancelListener(CancelExpenseListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.cancel();
	}

	final CancelExpenseListener parent;
}
