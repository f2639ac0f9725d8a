/*
 * On click it only recomputes the margin summary of the order item screen and changes no
 * visibility.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class ExpandSectionClickListener implements View.OnClickListener {
	final EditOrderItemScreen screen;
	
	ExpandSectionClickListener(EditOrderItemScreen screen) {
		this.screen = screen;
	}
	
	public final void onClick(View v) {
		EditOrderItemScreen.updateMarginSummary(screen);
	}
}
