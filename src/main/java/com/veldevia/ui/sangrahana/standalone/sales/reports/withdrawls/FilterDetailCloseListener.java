/*
 * Closes the filter detail screen when the clicked view fires, by calling finish on the screen it
 * was built with.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.view.View;

// Handles close click action
final class FilterDetailCloseListener implements View.OnClickListener {
	
	final FilterDetailScreen screen;

	FilterDetailCloseListener(FilterDetailScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void onClick(View view) {
        screen.finish();
	}
	
	/**
	 * Second constructor ignores the byte and delegates to the one-argument constructor.
	 */
	FilterDetailCloseListener(FilterDetailScreen screen, byte unused) {
		this(screen);
	}

}
