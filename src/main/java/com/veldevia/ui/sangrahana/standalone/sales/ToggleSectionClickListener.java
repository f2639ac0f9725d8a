/*
 * Shows or hides the payment-type section of the details screen, using the button label "+" or "-"
 * as the open state.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;
import android.widget.Button;

final class ToggleSectionClickListener
implements View.OnClickListener
{
	final TransactionDetailsScreen screen;
	private final Button toggleButton;

	ToggleSectionClickListener(TransactionDetailsScreen screen, Button toggleButton) {
		this.screen = screen;
		this.toggleButton = toggleButton;
	}

	@Override
	public final void onClick(View v) {
		if (toggleButton.getText().equals("+")) {
			screen.paymentTypeView.setVisibility(View.VISIBLE);
			// The extra layout appears only when receiptRecords holds at least one record, while
			// collapsing always hides both views.
			if (screen.receiptRecords != null && screen.receiptRecords.size() > 0) {
				screen.extraLayout.setVisibility(View.VISIBLE);
			}
			toggleButton.setText("-");
		} else {
			screen.paymentTypeView.setVisibility(View.GONE);
			screen.extraLayout.setVisibility(View.GONE);
			toggleButton.setText("+");
		}
	}
}
