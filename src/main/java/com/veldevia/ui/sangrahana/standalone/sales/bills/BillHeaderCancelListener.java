/*
 * Handles a dialog's cancel button on the bill header screen by cancelling that dialog; the bill
 * session is left unchanged.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

final class BillHeaderCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final BillHeaderScreen screen;

	BillHeaderCancelListener(BillHeaderScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
