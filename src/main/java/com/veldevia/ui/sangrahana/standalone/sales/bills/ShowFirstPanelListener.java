/*
 * Expands the details panel by showing it and itemsButton2 and hiding clearButton, reversing
 * HideFirstPanelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class ShowFirstPanelListener implements View.OnClickListener {
	final BillHeaderScreen screen;

	ShowFirstPanelListener(BillHeaderScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		screen.detailsLayout.setVisibility(View.VISIBLE);
		screen.clearButton.setVisibility(View.GONE);
		screen.itemsButton2.setVisibility(View.VISIBLE);
	}
}
