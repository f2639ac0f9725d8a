/*
 * Closes the DepositsScreen it was built with when the view it is attached to is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.view.View;

final class CloseScreenClickListener implements View.OnClickListener {
	final DepositsScreen screen;
	private CloseScreenClickListener(DepositsScreen screen) {
		this.screen = screen;
	}
	/**
	 * The byte argument is ignored, and this package-level constructor passes the screen on to the
	 * private one.
	 */
	CloseScreenClickListener(DepositsScreen screen, byte unused) {
		this(screen);
	}
	public final void onClick(View view) {
		screen.finish();
	}
}
