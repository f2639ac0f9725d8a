/*
 * Collapses the details panel by hiding it and itemsButton2 and showing clearButton;
 * ShowFirstPanelListener makes the opposite three changes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class HideFirstPanelListener implements View.OnClickListener {
	final BillHeaderScreen screen;

	HideFirstPanelListener(BillHeaderScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		screen.detailsLayout.setVisibility(View.GONE);
		screen.clearButton.setVisibility(View.VISIBLE);
		screen.itemsButton2.setVisibility(View.GONE);
	}
}
