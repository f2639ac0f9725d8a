package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

/**
 * Cancels the dialog first, then finishes the screen as cancelled (the default back action).
 */
final class CancelAndRetryListener implements DialogInterface.OnClickListener {
	final LaunchAllSettingScreen owner;
	
	CancelAndRetryListener(LaunchAllSettingScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		dialog.cancel();
		owner.finish();
	}
}
