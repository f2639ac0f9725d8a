/*
 * Collapses the items panel by hiding it and itemsButton and showing backButton;
 * ShowSecondPanelListener reverses exactly these three changes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class HideSecondPanelListener implements View.OnClickListener {
	final BillHeaderScreen screen;

	HideSecondPanelListener(BillHeaderScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		screen.itemsLayout.setVisibility(View.GONE);
		screen.backButton.setVisibility(View.VISIBLE);
		screen.itemsButton.setVisibility(View.GONE);
	}
}
