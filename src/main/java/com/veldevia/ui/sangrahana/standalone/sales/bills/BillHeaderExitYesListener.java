/*
 * Confirms leaving the bill header. The shared SalesBill is cleared before the screen finishes, so
 * a later bill starts from a new instance.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

final class BillHeaderExitYesListener implements
		android.content.DialogInterface.OnClickListener {

	final BillHeaderScreen screen;

	BillHeaderExitYesListener(BillHeaderScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		SalesBill.clearInstance();
		screen.finish();
	}
}
