/*
 * Finishes the client choice screen when the attached view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class CloseScreenClickListener implements View.OnClickListener {
	final ClientChooseScreen screen;

	private CloseScreenClickListener(ClientChooseScreen screen) {
		this.screen = screen;
	}

	/**
	 * Ignores its byte argument and delegates to the private constructor.
	 */
	CloseScreenClickListener(ClientChooseScreen screen, byte unused) {
		this(screen);
	}

	public final void onClick(View v) {
		screen.finish();
	}
}
