/*
 * Click handler that calls the screen's Activity.showDialog with id 5, which the screen must map
 * to its from-date picker.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.view.View;

/**
 * Opens the "from date" picker dialog.
 */
final class OpenFromPickerClickListener implements View.OnClickListener {
	final TopupReportsFilterAndScreen screen;

	OpenFromPickerClickListener(TopupReportsFilterAndScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		screen.showDialog(5);
	}
}
