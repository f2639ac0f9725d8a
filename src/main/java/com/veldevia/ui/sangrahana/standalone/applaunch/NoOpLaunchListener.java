/*
 * Click listener for LaunchAllSettingScreen whose onClick is empty, so a view using it has no
 * click effect.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.view.View;

final class NoOpLaunchListener implements View.OnClickListener {
	final LaunchAllSettingScreen owner;
	
	NoOpLaunchListener(LaunchAllSettingScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		//NO-OP
	}
}
