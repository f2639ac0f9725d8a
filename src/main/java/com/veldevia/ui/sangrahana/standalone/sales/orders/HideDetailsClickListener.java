/*
 * Collapses the customer section on the order screen and swaps the clear button back for the
 * choose button, which is the reverse of ShowDetailsClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class HideDetailsClickListener implements View.OnClickListener {

	final OrderScreen screen;

	HideDetailsClickListener(OrderScreen orderScreen) {
		screen = orderScreen;
	}

	@Override
	public final void onClick(View v) {
		screen.customerLayout.setVisibility(View.GONE);
		screen.chooseCustomerButton.setVisibility(View.VISIBLE);
		screen.clearCustomerButton.setVisibility(View.GONE);
	}

}
