/*
 * Click handler that finishes the CatagoryDetails activity it was built with, so that screen
 * leaves the back stack.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.view.View;

/**
 * Closes the category details screen.
 * 
 */
final class DetailsCloseListener implements View.OnClickListener {
	final CatagoryDetails details;

	DetailsCloseListener(CatagoryDetails details) {
		this.details = details;
	}

	public final void onClick(View view) {
		details.finish();
	}
}
