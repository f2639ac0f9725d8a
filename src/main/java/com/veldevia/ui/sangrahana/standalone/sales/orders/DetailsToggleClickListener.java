/*
 * Expands or collapses a details section on the order summary screen. The toggle button's own
 * label is the only record of the state.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

final class DetailsToggleClickListener implements View.OnClickListener {

	private final LinearLayout detailsLayout;
	private final Button toggleButton;
	final OrderSummaryScreen screen;

	DetailsToggleClickListener(OrderSummaryScreen orderSummaryScreen, Button button,
			LinearLayout linearLayout) {
		screen = orderSummaryScreen;
		toggleButton = button;
		detailsLayout = linearLayout;
	}

	@Override
	public final void onClick(View v) {
		// A label of "+" means collapsed, so a click shows the section and flips the label to "-".
		// Any other label counts as expanded and collapses the section.
		if (toggleButton.getText().equals("+")) {
			detailsLayout.setVisibility(View.VISIBLE);
			toggleButton.setText("-");
		} else {
			// GONE rather than INVISIBLE frees the section's space in the layout.
			detailsLayout.setVisibility(View.GONE);
			toggleButton.setText("+");
		}
	}

}
