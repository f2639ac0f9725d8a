/*
 * Hides the address section and shows the cancel button in place of the confirm button, undoing
 * what ShowNotesClickListener sets.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class HideNotesClickListener implements View.OnClickListener {

	final OrderScreen screen;

	HideNotesClickListener(OrderScreen orderScreen) {
		screen = orderScreen;
	}

	@Override
	public final void onClick(View v) {
		screen.addressLayout.setVisibility(View.GONE);
		screen.cancelButton.setVisibility(View.VISIBLE);
		screen.confirmButton.setVisibility(View.GONE);
	}

}
