/*
 * Expands the customer section on the order screen and shows the clear button in place of the
 * choose button, which is the reverse of HideDetailsClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class ShowDetailsClickListener implements View.OnClickListener {

	final OrderScreen screen;

	ShowDetailsClickListener(OrderScreen orderScreen) {
		screen = orderScreen;
	}

	@Override
	public final void onClick(View v) {
		screen.customerLayout.setVisibility(View.VISIBLE);
		screen.chooseCustomerButton.setVisibility(View.GONE);
		screen.clearCustomerButton.setVisibility(View.VISIBLE);

	}

}
