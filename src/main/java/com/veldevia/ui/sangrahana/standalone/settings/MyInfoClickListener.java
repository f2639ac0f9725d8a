package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

/**
 * Settings "My Info" button: opens the company and user profile.
 */
final class MyInfoClickListener implements View.OnClickListener {

	final SettingsOptionScreen screen;

	MyInfoClickListener(SettingsOptionScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		screen.startActivity(new Intent(screen, MyInfoSettings.class));
	}
}
