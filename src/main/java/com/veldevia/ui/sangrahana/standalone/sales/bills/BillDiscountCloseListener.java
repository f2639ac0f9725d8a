/*
 * Closes the bill discount screen by finishing its activity, without writing anything to the
 * shared bill.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class BillDiscountCloseListener implements View.OnClickListener {

	final BillDiscountScreen screen;

	BillDiscountCloseListener(final BillDiscountScreen screen) {
		this.screen = screen;
	}

	/**
	 * The byte argument is ignored, so this builds the same listener as the one-argument
	 * constructor.
	 */
	BillDiscountCloseListener(final BillDiscountScreen screen, final byte marker) {
		this(screen);
	}

	@Override
	public final void onClick(final View view) {
		screen.finish();
	}
}
