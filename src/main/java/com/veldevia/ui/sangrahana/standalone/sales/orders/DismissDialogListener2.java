/*
 * Dialog button listener tied to the commodity screen; its onClick is empty, so a click has no
 * effect beyond the dialog's default handling.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {
	final ChooseCommoditiesScreen screen;
	
	DismissDialogListener2(ChooseCommoditiesScreen chooseCommoditiesScreen) {
		this.screen = chooseCommoditiesScreen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
