/*
 * Dialog button listener tied to the commodity screen; its onClick is empty, so a click has no
 * effect beyond the dialog's default handling.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final ChooseCommoditiesScreen screen;
	
	ConfirmDialogListener(ChooseCommoditiesScreen chooseCommoditiesScreen) {
		this.screen = chooseCommoditiesScreen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
