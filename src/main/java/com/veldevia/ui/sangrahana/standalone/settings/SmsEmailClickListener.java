package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

/**
 * Settings "SMS & Mail" button: opens the SMS and mail settings.
 */
final class SmsEmailClickListener implements View.OnClickListener {

	final SettingsOptionScreen screen;

	SmsEmailClickListener(SettingsOptionScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		screen.startActivity(new Intent(screen, SMSEmailSettingScreen.class));
	}
}
