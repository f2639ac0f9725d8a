/*
 * Finishes the receipt entry screen when the view it is attached to is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.view.View;

final class CloseReceiptListener implements
		View.OnClickListener {
	final AddReceiptScreen screen;

	private CloseReceiptListener(AddReceiptScreen screen) {
		this.screen = screen;
	}

	/**
	 * The byte argument is ignored; it only picks this package-visible constructor over the
	 * private one.
	 */
	CloseReceiptListener(AddReceiptScreen screen, byte b) {
		this(screen);
	}

	@Override
	public final void onClick(View view) {
		screen.finish();
	}
}
