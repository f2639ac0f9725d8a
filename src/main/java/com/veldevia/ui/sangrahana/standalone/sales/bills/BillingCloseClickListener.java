/*
 * Holds the CommodityDetailsWhileBilling activity passed in and finishes it on any click of the
 * view it is attached to.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

//onclick of close button.returns to previous screen.
final class BillingCloseClickListener implements View.OnClickListener {
	final CommodityDetailsWhileBilling screen;

	BillingCloseClickListener(CommodityDetailsWhileBilling owner) {
		screen = owner;
	}

	@Override
	public final void onClick(View v) {
		screen.finish();
	}
}
