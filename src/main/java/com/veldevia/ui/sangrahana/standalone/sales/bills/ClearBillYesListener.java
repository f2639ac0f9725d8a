/*
 * Handles Yes in the clear-bill dialog by calling resetBill on the header screen, which it reaches
 * through the owning ClearBillListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

final class ClearBillYesListener implements
		android.content.DialogInterface.OnClickListener {

	final ClearBillListener owner;

	ClearBillYesListener(ClearBillListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		owner.screen.resetBill();
	}
}
