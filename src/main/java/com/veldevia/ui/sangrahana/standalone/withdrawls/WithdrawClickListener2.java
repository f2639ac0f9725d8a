/*
 * Opens the withdrawal screen from the deposit list only when the cash setting parses to a
 * positive number; otherwise it shows a long toast saying there is no cash.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class WithdrawClickListener2 implements View.OnClickListener {

	final DepositListScreen screen;

	WithdrawClickListener2(DepositListScreen depositslistscreen) {
		screen = depositslistscreen;
	}

	@Override
	public final void onClick(View v) {
		// setting 4358 holds the cash currently available for withdrawal
		if (Float.parseFloat(ReceiptPrinter.getInstance()
				.getSetting(screen,
						4358)) <= 0) {
			ReceiptPrinter.getInstance().showLongToast(
					screen,
					"You have no cash to withdraw.");
		} else {

			Intent depositscreen = new Intent(
					screen,
					DepositsScreen.class);
			depositscreen.putExtra(
					"NUMOFPENDINGDEPOSITS", screen.transactions.size());

			screen.startActivity(depositscreen);

		}
	}

}
