/*
 * Shows the address section and the confirm button while hiding the cancel button, undoing what
 * HideNotesClickListener sets.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class ShowNotesClickListener implements View.OnClickListener {

	final OrderScreen screen;

	ShowNotesClickListener(OrderScreen orderScreen) {
		screen = orderScreen;
	}

	@Override
	public final void onClick(View v) {
		screen.addressLayout.setVisibility(View.VISIBLE);
		screen.cancelButton.setVisibility(View.GONE);
		screen.confirmButton.setVisibility(View.VISIBLE);
	}

}
