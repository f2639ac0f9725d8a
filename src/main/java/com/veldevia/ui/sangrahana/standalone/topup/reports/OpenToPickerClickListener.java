/*
 * Click handler that calls the screen's Activity.showDialog with id 6, which the screen must map
 * to its to-date picker.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.view.View;

/**
 * Opens the "to date" picker dialog.
 */
final class OpenToPickerClickListener implements View.OnClickListener {
	final TopupReportsFilterAndScreen screen;

	OpenToPickerClickListener(TopupReportsFilterAndScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		screen.showDialog(6);
	}
}
