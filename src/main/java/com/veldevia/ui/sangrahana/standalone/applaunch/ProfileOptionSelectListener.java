/*
 * Maps the tapped index of the profile options list to an action: 0 calls customer care, 1 sends
 * an SMS, 2 sends an email and 3 opens AboutScreen.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AboutScreen;
import com.veldevia.util.storage.ContactActions;

final class ProfileOptionSelectListener implements DialogInterface.OnClickListener {
	final ProfileOptionsClickListener owner;
	
	ProfileOptionSelectListener(ProfileOptionsClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int item) {
        // Indexes follow the order of the string array loaded in ProfileOptionsClickListener; any
        // other index does nothing.
        switch (item) {
        case 0:
        	ContactActions.callCustomerCare(owner.screen);
        	break;
        case 1:
        	ContactActions.sendSms(owner.screen);
        	break;
        case 2:
        	ContactActions.sendEmail(owner.screen);
        	break;
        case 3:
        	owner.screen.startActivity(new Intent(owner.screen, AboutScreen.class));
        	break;		    	
        default:
			break;
        }
	}
}
