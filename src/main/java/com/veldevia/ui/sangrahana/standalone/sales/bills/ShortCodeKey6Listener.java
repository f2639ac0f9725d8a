/*
 * Sends digit 6 to the short-code screen's appendDigit on each press; the other digit keys have
 * their own listeners.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class ShortCodeKey6Listener implements View.OnClickListener {
	final BillItemChooseOnShortCodeScreen screen;

	ShortCodeKey6Listener(BillItemChooseOnShortCodeScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		screen.appendDigit(6);
	}
}
