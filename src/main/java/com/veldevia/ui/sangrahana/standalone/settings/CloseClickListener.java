/*
 * Closes the info detail screen on click by finishing the activity; nothing on the screen is read
 * or saved first.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	private final MyInfoDetailScreen screen;
	
	CloseClickListener(final MyInfoDetailScreen screen) {
		this.screen = screen;
	}

	/**
	 * closes the screen
	 */
	@Override
	public final void onClick(final View view) {
		this.screen.finish();
	}
}
