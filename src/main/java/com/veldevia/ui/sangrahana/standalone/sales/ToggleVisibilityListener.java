/*
 * Shows or hides one details layout on ReceiptSummaryScreen, using the button's text as the state.
 * "+" means hidden, so a click shows the layout and sets "-"; any other text hides it and sets
 * "+".
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

final class ToggleVisibilityListener implements View.OnClickListener {

	final ReceiptSummaryScreen screen;
	private final LinearLayout detailsLayout;
	private final Button toggleButton;

	ToggleVisibilityListener(ReceiptSummaryScreen orderSummaryScreen,
			Button button, LinearLayout linearLayout) {
		screen = orderSummaryScreen;
		toggleButton = button;
		detailsLayout = linearLayout;
	}

	@Override
	public final void onClick(View v) {
		if (toggleButton.getText().equals("+")) {
			detailsLayout.setVisibility(View.VISIBLE);
			toggleButton.setText("-");
		} else {
			detailsLayout.setVisibility(View.GONE);
			toggleButton.setText("+");
		}
	}
}
