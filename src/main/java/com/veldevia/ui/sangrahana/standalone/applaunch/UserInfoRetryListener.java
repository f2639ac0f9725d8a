package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

/**
 * Cancels the dialog first, then finishes the screen as cancelled (the default back action).
 */
final class UserInfoRetryListener implements DialogInterface.OnClickListener {
	final UserInfoScreen owner;
	
	UserInfoRetryListener(UserInfoScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		dialog.cancel();
		owner.finish();
	}
}
