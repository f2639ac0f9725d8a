/*
 * Expands or collapses the details of ReceiptSummaryScreen. The button text "+" marks the
 * collapsed state and is swapped to "-" when the details are expanded.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;
import android.widget.Button;

final class ToggleDetailsListener implements View.OnClickListener {

	final ReceiptSummaryScreen screen;
	private final Button toggleButton;

	ToggleDetailsListener(ReceiptSummaryScreen orderSummaryScreen,
			Button button) {
		screen = orderSummaryScreen;
		toggleButton = button;
	}

	@Override
	public final void onClick(View v) {
		if (toggleButton.getText().equals("+")) {

			screen.nameView.setVisibility(View.VISIBLE);
			// The bills layout is shown only when receipt items exist, while collapsing hides it
			// in every case.
			if (screen.receiptItems != null && screen.receiptItems.size() > 0)
				screen.billsLayout.setVisibility(View.VISIBLE);
			toggleButton.setText("-");
		} else {
			screen.nameView.setVisibility(View.GONE);
			screen.billsLayout.setVisibility(View.GONE);
			toggleButton.setText("+");
		}
	}
}
