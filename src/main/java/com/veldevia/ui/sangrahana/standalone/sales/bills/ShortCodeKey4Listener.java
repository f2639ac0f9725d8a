/*
 * Sends digit 4 to the short-code screen's appendDigit on each press; digits 5, 6 and 7 have their
 * own listeners.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class ShortCodeKey4Listener implements View.OnClickListener {
	final BillItemChooseOnShortCodeScreen screen;

	ShortCodeKey4Listener(BillItemChooseOnShortCodeScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		screen.appendDigit(4);
	}
}
