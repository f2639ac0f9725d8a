package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

/**
 * Shows or hides all three rows together, reading the "+" or "-" label as the state, so the rows
 * always share one visibility here.
 */
final class ToggleSectionsListener implements View.OnClickListener {
	final EditOrderItemScreen screen;
	
	ToggleSectionsListener(EditOrderItemScreen screen) {
		this.screen = screen;
	}
	
	public final void onClick(View v) {
		if (screen.rowsToggle.getText().equals("+")) {
			screen.rowsToggle.setText("-");
			screen.rowOne.setVisibility(View.VISIBLE);
			screen.rowTwo.setVisibility(View.VISIBLE);
			screen.rowThree.setVisibility(View.VISIBLE);
		} else {
			screen.rowsToggle.setText("+");
			screen.rowOne.setVisibility(View.GONE);
			screen.rowTwo.setVisibility(View.GONE);
			screen.rowThree.setVisibility(View.GONE);
		}
	}
}
