/*
 * Only cancels the dialog it is attached to; LaunchAllSettingScreen is not finished and no result
 * is set.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class DismissOnlyListener implements DialogInterface.OnClickListener {
	final LaunchAllSettingScreen owner;
	
	DismissOnlyListener(LaunchAllSettingScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
