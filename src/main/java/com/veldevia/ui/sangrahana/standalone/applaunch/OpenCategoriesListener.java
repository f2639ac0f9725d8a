/*
 * Opens the Catagories screen from LaunchAllSettingScreen on each click with an explicit Intent
 * and startActivity, so no result comes back to the settings screen.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.setup.categories.Catagories;

final class OpenCategoriesListener implements View.OnClickListener {
	final LaunchAllSettingScreen owner;
	
	OpenCategoriesListener(LaunchAllSettingScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Intent myIntent = new Intent(owner, Catagories.class);
    	owner.startActivity(myIntent);
	}
}
