/*
 * Closes the filter detail screen when its attached view is clicked. Finishing the activity
 * returns the user to whatever screen opened it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.view.View;

final class FilterDetailCancelClickListener implements View.OnClickListener {
	FilterDetailCancelClickListener(FilterDetailScreen filterdetailscreen) {
		screen = filterdetailscreen;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates.
	 */
	FilterDetailCancelClickListener(FilterDetailScreen filterdetailscreen, byte marker) {
		this(filterdetailscreen);
	}

	@Override
	public final void onClick(View view) {
		screen.finish();
	}

	final FilterDetailScreen screen;

}
