/*
 * Click handler for the to-date button that shows the screen's managed dialog with id 1; the
 * from-date button uses id 0.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

final class ToDatePickerClickListener implements View.OnClickListener {

	final SalesDateSelection screen;

	ToDatePickerClickListener(
			final SalesDateSelection screenRef) {

		this.screen = screenRef;
	}

	public final void onClick(
			final View v) {

		this.screen.showDialog(1);
	}
}
