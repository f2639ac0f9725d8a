/*
 * Opens the receipt-entry screen from the deposit list when its button is tapped, unless the
 * printer helper's option-one check returns true for the screen, in which case a long toast
 * refuses the action.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class AddReceiptClickListener implements View.OnClickListener {

	final DepositListScreen screen;

	AddReceiptClickListener(DepositListScreen depositslistscreen) {
		screen = depositslistscreen;
	}

	@Override
	public final void onClick(View v) {
		if (ReceiptPrinter.getInstance().isOptionOneEnabled(
				screen)) {
			ReceiptPrinter.getInstance().showLongToast(
					screen,
					"You are not enabled to use this feature , please contact your manager.");
		} else {

			Intent depositscreen = new Intent(
					screen,
					AddReceiptScreen.class);
			// The extra carries the current size of the screen's transactions list, so that list
			// must be non-null when the button is clicked.
			depositscreen.putExtra(
					"NUMOFPENDINGDEPOSITS", screen.transactions.size());

			screen.startActivity(depositscreen);

		}
	}

}
