package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

/**
 * Settings "General" button: opens the currency, format and app lock settings.
 */
final class GeneralSettingsClickListener implements View.OnClickListener {

	final SettingsOptionScreen screen;

	GeneralSettingsClickListener(SettingsOptionScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		screen.startActivity(new Intent(screen, GeneralSettingsScreen.class));
	}
}
