/*
 * Handles the No button of the bill confirmation dialog by cancelling that dialog, so the bill and
 * any prepared record stay as they are.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

final class BillConfirmNoListener implements
		android.content.DialogInterface.OnClickListener {

	final BillDiscountSaveListener owner;

	BillConfirmNoListener(BillDiscountSaveListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
