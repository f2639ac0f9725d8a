/*
 * Launches the sales settings screen from the settings option screen; SalesSettingSaveTask later
 * writes that screen's values back.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

/**
 * Settings "Sales" button: opens the sales settings.
 */
final class SalesSettingClickListener implements View.OnClickListener {

	final SettingsOptionScreen screen;

	SalesSettingClickListener(SettingsOptionScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		screen.startActivity(new Intent(screen, SalesSettingScreen.class));
	}
}
