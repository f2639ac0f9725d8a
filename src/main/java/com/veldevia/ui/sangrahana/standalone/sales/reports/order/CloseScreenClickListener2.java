package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

/**
 * Closes the filter screen
 */
final class CloseScreenClickListener2 implements View.OnClickListener {

	CloseScreenClickListener2(final OrdersOrderAndFilterScreen orderItemsOrderAndFilterScreen) {
		this.screen = orderItemsOrderAndFilterScreen;
	}

	@Override
	public final void onClick(final View view) {
		// Finishes the filter screen activity, returning the user to whatever started it.
		this.screen.finish();
	}

	/**
	 * Stores the reference to the outer instance
	 */
	final OrdersOrderAndFilterScreen screen;
}
