package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

/**
 * Shows or hides the remarks input by its toggle label, focusing the input when it opens.
 */
final class ToggleVisibilityListener implements View.OnClickListener {
	final EditOrderItemScreen screen;
	
	ToggleVisibilityListener(EditOrderItemScreen screen) {
		this.screen = screen;
	}
	
	public final void onClick(View v) {
		if (screen.remarksToggle.getText().equals("+")) {
			screen.remarksInput.setVisibility(View.VISIBLE);
			screen.remarksInput.requestFocus();
			screen.remarksToggle.setText("-");
		} else {
			screen.remarksInput.setVisibility(View.GONE);
			screen.remarksToggle.setText("+");
		}
	}
}
