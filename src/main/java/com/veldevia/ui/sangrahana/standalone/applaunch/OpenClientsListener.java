/*
 * Opens TycoonClientsScreen from LaunchAllSettingScreen on each click with an explicit Intent and
 * startActivity, so no result comes back to the settings screen.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.setup.clients.TycoonClientsScreen;

final class OpenClientsListener implements View.OnClickListener {
	final LaunchAllSettingScreen owner;
	
	OpenClientsListener(LaunchAllSettingScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Intent myIntent = new Intent(owner, TycoonClientsScreen.class);
    	owner.startActivity(myIntent);
	}
}
