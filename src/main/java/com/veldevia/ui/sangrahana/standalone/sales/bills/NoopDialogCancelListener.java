/*
 * Dialog button handler for ChooseCommodityScreen whose click does nothing, leaving only the
 * dialog's own dismissal.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

final class NoopDialogCancelListener implements DialogInterface.OnClickListener {
	final ChooseCommodityScreen screen;

	NoopDialogCancelListener(ChooseCommodityScreen owner) {
		screen = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
