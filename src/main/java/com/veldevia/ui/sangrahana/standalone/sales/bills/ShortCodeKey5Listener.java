/*
 * Sends digit 5 to the short-code screen's appendDigit on each press; the other digit keys have
 * their own listeners.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class ShortCodeKey5Listener implements View.OnClickListener {
	final BillItemChooseOnShortCodeScreen screen;

	ShortCodeKey5Listener(BillItemChooseOnShortCodeScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		screen.appendDigit(5);
	}
}
