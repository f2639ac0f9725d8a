/*
 * Opens SettingsOptionScreen from LaunchAllSettingScreen on each click with an explicit Intent and
 * startActivity, so no result comes back to the settings screen.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.settings.SettingsOptionScreen;

final class OpenSettingsListener implements View.OnClickListener {
	final LaunchAllSettingScreen owner;
	
	OpenSettingsListener(LaunchAllSettingScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
 		Intent myIntent = new Intent(owner, SettingsOptionScreen.class);
		owner.startActivity(myIntent);
	}
}
