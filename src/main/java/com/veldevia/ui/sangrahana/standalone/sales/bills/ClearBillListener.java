/*
 * Asks the user whether to clear the bill on the header screen. Yes resets the bill through
 * ClearBillYesListener and No does nothing, so nothing changes until a button is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.view.View;

final class ClearBillListener implements View.OnClickListener {

	final BillHeaderScreen screen;

	ClearBillListener(final BillHeaderScreen screen) {
		this.screen = screen;
	}

	ClearBillListener(final BillHeaderScreen screen, final byte marker) {
		this(screen);
	}

	@Override
	public final void onClick(final View view) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		builder.setMessage("Do you want to clear the bill ?");
		builder.setPositiveButton("Yes", new ClearBillYesListener(this))
				.setNegativeButton("No", new ClearBillNoListener(this));

		builder.show();
	}
}
