/*
 * Handles the No button of the add-expense confirmation: it cancels the dialog and leaves the form
 * as it was, saving nothing.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.content.DialogInterface;

final class CancelSaveListener implements DialogInterface.OnClickListener {

	CancelSaveListener(SaveExpenseListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.cancel();
	}

	final SaveExpenseListener parent;
}
