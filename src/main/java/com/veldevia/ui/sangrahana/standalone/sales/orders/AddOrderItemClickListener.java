/*
 * Recalculates the order totals on the add-item screen each time the attached view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class AddOrderItemClickListener implements View.OnClickListener {
	final AddOrderItemScreen screen;
	
	AddOrderItemClickListener(AddOrderItemScreen screen) {
		this.screen = screen;
	}
	
	public final void onClick(View v) {
		screen.recalculateTotals();
	}
}
