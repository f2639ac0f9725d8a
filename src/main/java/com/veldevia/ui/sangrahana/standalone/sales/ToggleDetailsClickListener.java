/*
 * Expands or collapses a details layout with one button whose label holds the open state.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

final class ToggleDetailsClickListener
implements View.OnClickListener
{
	final TransactionDetailsScreen screen;
	private final Button toggleButton;
	private final LinearLayout detailsLayout;

	ToggleDetailsClickListener(TransactionDetailsScreen screen
							, Button toggleButton
							, LinearLayout detailsLayout
							) {
		this.screen = screen;
		this.toggleButton = toggleButton;
		this.detailsLayout = detailsLayout;
	}

	@Override
	public final void onClick(View v) {
		// "+" means collapsed: a click shows the layout and switches the label to "-". Any other
		// label hides the layout with GONE, so it takes no space, and sets "+".
		if (toggleButton.getText().equals("+")) {
			detailsLayout.setVisibility(View.VISIBLE);
			toggleButton.setText("-");
		} else {
			detailsLayout.setVisibility(View.GONE);
			toggleButton.setText("+");
		}
	}
}
