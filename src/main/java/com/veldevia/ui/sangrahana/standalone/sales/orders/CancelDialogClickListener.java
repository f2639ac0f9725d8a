/*
 * Dialog button handler that ignores the click. It only stores the screen reference.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
	final ChooseCommodityScreen screen;

	CancelDialogClickListener(ChooseCommodityScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// do nothing.
	}
}
