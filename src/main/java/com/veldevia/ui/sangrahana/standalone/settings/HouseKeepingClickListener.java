/*
 * Opens the housekeeping activity when its settings button is clicked, using the held settings
 * screen both to build the explicit intent and to start it.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.settings.housekeeping.HouseKeeping;

/**
 * Settings "Housekeeping" button: opens the housekeeping options (store folder, alerts, schedules).
 */
final class HouseKeepingClickListener implements View.OnClickListener {

	final SettingsOptionScreen screen;

	HouseKeepingClickListener(SettingsOptionScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		screen.startActivity(new Intent(screen, HouseKeeping.class));
	}
}
