/*
 * On click, finishes LaunchAllSettingScreen with RESULT_OK, so the activity that started it for a
 * result receives a positive result.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.Activity;
import android.view.View;

final class ConfirmLaunchListener implements View.OnClickListener {
	final LaunchAllSettingScreen owner;
	
	ConfirmLaunchListener(LaunchAllSettingScreen owner) {
		this.owner = owner;
	}

	ConfirmLaunchListener(LaunchAllSettingScreen owner, byte b) {
		this(owner);
	}

	@Override
	public final void onClick(View view) {
		owner.setResult(Activity.RESULT_OK);
		owner.finish();
	}
}
