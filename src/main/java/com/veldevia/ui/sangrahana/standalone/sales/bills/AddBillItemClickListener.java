/*
 * Recomputes the bill-item screen's totals on every click by calling updateTotals on the screen
 * this listener was built with.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class AddBillItemClickListener implements View.OnClickListener {
	final AddBillItemScreen screen;

	AddBillItemClickListener(AddBillItemScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {

		screen.updateTotals();

	}
}
