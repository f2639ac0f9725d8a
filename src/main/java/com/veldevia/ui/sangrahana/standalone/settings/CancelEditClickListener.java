/*
 * Closes the info edit screen when its button is clicked, by finishing the activity without
 * reading or saving any of its fields.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

final class CancelEditClickListener implements View.OnClickListener {

	private final MyInfoEditScreen screen;

	CancelEditClickListener(final MyInfoEditScreen myInfoEditScreen) {
		this.screen = myInfoEditScreen;
	}

	/**
	 * closes the screen
	 */
	@Override
	public final void onClick(final View view) {
		this.screen.finish();
	}
}
