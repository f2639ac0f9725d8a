/*
 * Expands the items panel by showing it and itemsButton and hiding backButton, reversing
 * HideSecondPanelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class ShowSecondPanelListener implements View.OnClickListener {
	final BillHeaderScreen screen;

	ShowSecondPanelListener(BillHeaderScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		screen.itemsLayout.setVisibility(View.VISIBLE);
		screen.backButton.setVisibility(View.GONE);
		screen.itemsButton.setVisibility(View.VISIBLE);
	}
}
