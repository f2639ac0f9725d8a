package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.view.View;

/**
 * Back button of the filter detail screen: closes it.
 */
final class FilterDetailCancelListener implements View.OnClickListener {
	final FilterDetailScreen screen;

	FilterDetailCancelListener(FilterDetailScreen screen, byte unused) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		screen.finish();
	}
}
