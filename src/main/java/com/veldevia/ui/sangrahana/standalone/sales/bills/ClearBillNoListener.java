/*
 * Handles No in the clear-bill dialog by making no change; the dialog closes through the
 * platform's default button handling.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

final class ClearBillNoListener implements
		android.content.DialogInterface.OnClickListener {
	final ClearBillListener owner;

	ClearBillNoListener(ClearBillListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// DO Nothing
	}
}
