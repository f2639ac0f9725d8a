/*
 * Closes the deposits list screen when the clicked view fires, by calling finish on the screen it
 * was built with.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.view.View;

// Handles close click action
final class DepositesCloseListener implements View.OnClickListener {
	
	final DepositesListScreen screen;

	private DepositesCloseListener(DepositesListScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void onClick(View view) {
        screen.finish();
	}
	
	/**
	 * Second constructor ignores the byte and delegates to the one-argument constructor.
	 */
	DepositesCloseListener(DepositesListScreen screen, byte unused) {
		this(screen);
	}
}
