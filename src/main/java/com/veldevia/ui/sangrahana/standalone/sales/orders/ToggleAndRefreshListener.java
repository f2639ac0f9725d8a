/*
 * Toggles the extras section with the refresh button's +/- label. It recomputes the margin summary
 * after every click, whether the section opens or closes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class ToggleAndRefreshListener implements View.OnClickListener {
	final EditOrderItemScreen screen;
	
	ToggleAndRefreshListener(EditOrderItemScreen screen) {
		this.screen = screen;
	}
	
	public final void onClick(View v) {
		if (screen.refreshButton.getText().equals("+")) {
			screen.refreshButton.setText("-");
			screen.extrasLayout.setVisibility(View.VISIBLE);
		} else {
			screen.refreshButton.setText("+");
			screen.extrasLayout.setVisibility(View.GONE);
		}
		EditOrderItemScreen.updateMarginSummary(screen);
	}
}
