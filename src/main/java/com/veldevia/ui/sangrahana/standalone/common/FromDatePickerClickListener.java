/*
 * Click handler for the from-date button that shows the screen's managed dialog with id 0; the
 * to-date button uses id 1.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

final class FromDatePickerClickListener implements View.OnClickListener {

	final SalesDateSelection screen;

	FromDatePickerClickListener(
			final SalesDateSelection screenRef) {

		this.screen = screenRef;
	}

	@Override
	public final void onClick(
			final View v) {

		this.screen.showDialog(0);
	}
}
