/*
 * Shows the PDF settings screen's optionsLayout while optionsToggleCheckBox is checked and hides
 * it with GONE otherwise, so collapsed options take no room and the rest of the form moves up.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

final class ToggleVisibilityListener implements View.OnClickListener {

	/**
	 * the screen instance
	 */
	private final PDFSettingScreen screen;

	ToggleVisibilityListener(final PDFSettingScreen settingScreen) {
		this.screen = settingScreen;
	}

	/**
	 * toggle visibility of each views...
	 */
	@Override
	public final void onClick(final View view) {
		if (this.screen.optionsToggleCheckBox.isChecked()) {
			this.screen.optionsLayout.setVisibility(View.VISIBLE);
		} else {
			this.screen.optionsLayout.setVisibility(View.GONE);
		}
	}
}
