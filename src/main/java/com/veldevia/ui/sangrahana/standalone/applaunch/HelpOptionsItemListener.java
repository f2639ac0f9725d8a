/*
 * Acts on the row tapped in the help options dialog, using the LaunchAllSettingScreen reached
 * through ShowHelpOptionsListener as context.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AboutScreen;
import com.veldevia.util.storage.ContactActions;

final class HelpOptionsItemListener implements DialogInterface.OnClickListener {
	final ShowHelpOptionsListener owner;
	
	HelpOptionsItemListener(ShowHelpOptionsListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which is the row index in R.array.options_launch_all, so the array order must match
		// these cases: 0 call, 1 SMS, 2 email, 3 About screen; other indices do nothing.
		switch (which) {
		case 0:
			ContactActions.callCustomerCare(owner.owner);
			break;
		case 1:
			ContactActions.sendSms(owner.owner);
			break;
		case 2:
			ContactActions.sendEmail(owner.owner);
			break;
		case 3:
			owner.owner.startActivity(new Intent(owner.owner, AboutScreen.class));
			break;
		default:
			break;
		}
	}
}
