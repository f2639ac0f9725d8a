/*
 * Only cancels the dialog; UserInfoScreen stays open and no result is set, unlike
 * UserInfoRetryListener, which also finishes it.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class UserInfoDismissListener implements DialogInterface.OnClickListener {
	final UserInfoScreen owner;
	
	UserInfoDismissListener(UserInfoScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
