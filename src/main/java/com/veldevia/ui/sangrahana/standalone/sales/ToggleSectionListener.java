/*
 * Expands or collapses a details section by switching the toggle button's text between "+" and "-"
 * and the layout's visibility.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

final class ToggleSectionListener implements View.OnClickListener {
	final SalesBillDetails owner;
	private final Button toggleButton;
	private final LinearLayout detailsLayout;

	ToggleSectionListener(final SalesBillDetails owner, final Button toggleButton, final LinearLayout detailsLayout) {
		this.owner = owner;
		this.toggleButton = toggleButton;
		this.detailsLayout = detailsLayout;
	}

	@Override
	public final void onClick(final View view) {
		// The button text is the only state kept: "+" means collapsed. Any other text collapses
		// the section, and GONE frees the layout's space, unlike INVISIBLE.
		if (toggleButton.getText().equals("+")) {
			detailsLayout.setVisibility(View.VISIBLE);
			toggleButton.setText("-");
		} else {
			detailsLayout.setVisibility(View.GONE);
			toggleButton.setText("+");
		}
	}
}
