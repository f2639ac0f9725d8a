/*
 * Cancel button for the profile options list; dismiss closes the dialog without firing a cancel
 * listener, unlike cancel().
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class ProfileOptionDismissListener implements DialogInterface.OnClickListener {
	final ProfileOptionsClickListener owner;
	
	ProfileOptionDismissListener(ProfileOptionsClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();			    	
	}
}
