/*
 * Opens ChooseCommodityScreen from the short-code item screen with request code 0, so the chosen
 * commodity comes back to that screen as an activity result.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Intent;
import android.view.View;

final class ChooseCommodityClickListener implements View.OnClickListener {
	final BillItemChooseOnShortCodeScreen screen;

	ChooseCommodityClickListener(BillItemChooseOnShortCodeScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		screen.startActivityForResult(new Intent(screen,
				ChooseCommodityScreen.class),
				0);
	}
}
