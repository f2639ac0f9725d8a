/*
 * Click handler that, when the view is clicked, passes the screen's customerItem as it stands at
 * that moment to the static CustomerSIMStatusScreen.showCustomerStatus, with the screen itself as
 * the target.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

final class CustomerSimStatusClickListener implements
		android.view.View.OnClickListener {
	/**
	 * Read on every click rather than copied at construction, so later changes to customerItem
	 * reach the next call.
	 */
	final CustomerSIMStatusScreen screen;

	CustomerSimStatusClickListener(CustomerSIMStatusScreen parentScreen) {
		screen = parentScreen;
	}

	/**
	 * Both branches pass customerItem unchanged, so showCustomerStatus receives null when customerItem is
	 * null.
	 */
	public final void onClick(View v) {
		if (screen.customerItem != null) {
			CustomerSIMStatusScreen target =
					screen;
			CustomerSIMStatusScreen.showCustomerStatus(
					target, screen.customerItem);
		} else {
			CustomerSIMStatusScreen target =
					screen;
			CustomerSIMStatusScreen.showCustomerStatus(
					target, null);
		}
	}
}
