/*
 * Dialog button handler that ignores the click; the screen reference is only stored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
	final ChooseCommodityScreen screen;

	ConfirmDialogClickListener(ChooseCommodityScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// do nothing.
	}
	
}
