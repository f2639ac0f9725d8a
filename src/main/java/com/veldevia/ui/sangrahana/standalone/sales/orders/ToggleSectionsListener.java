/*
 * Opens or closes the price, item list and tax sections together. The sectionsButton label shows
 * "-" while they are visible and "+" while hidden, so one click sets all three to the same state.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class ToggleSectionsListener implements View.OnClickListener {
	final EditOrderItemScreen screen;
	
	ToggleSectionsListener(EditOrderItemScreen screen) {
		this.screen = screen;
	}
	
	public final void onClick(View v) {
		if (screen.sectionsButton.getText().equals("+")) {
			screen.sectionsButton.setText("-");
			screen.priceLayout.setVisibility(View.VISIBLE);
			screen.itemListLayout.setVisibility(View.VISIBLE);
			screen.taxSectionLayout.setVisibility(View.VISIBLE);
		} else {
			screen.sectionsButton.setText("+");
			screen.priceLayout.setVisibility(View.GONE);
			screen.itemListLayout.setVisibility(View.GONE);
			screen.taxSectionLayout.setVisibility(View.GONE);
		}
	}
}
