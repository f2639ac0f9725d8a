/*
 * Handles the No button of the discount delete confirmation by cancelling the dialog, without
 * touching the database.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {

	final DiscountLongClickListener owner;
	
	CancelDeleteListener (DiscountLongClickListener deleteCancleListener) {
		super();
		this.owner = deleteCancleListener;
	}
	
	@Override
	public final void onClick (DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
