/*
 * Starts the PDF layout settings activity from the settings option screen, which serves both as
 * the intent's context and as the launcher.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

/**
 * Settings "PDF" button: opens the PDF layout settings.
 */
final class PdfSettingClickListener implements View.OnClickListener {

	final SettingsOptionScreen screen;

	PdfSettingClickListener(SettingsOptionScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		screen.startActivity(new Intent(screen, PDFSettingScreen.class));
	}
}
