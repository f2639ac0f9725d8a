/*
 * Turns a tap in the support menu into a contact action, using the owning listener's settings
 * screen as the context for each action.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

import com.veldevia.util.storage.ContactActions;

/**
 * Items of the settings "More" menu: 0 call, 1 SMS, 2 mail to support.
 */
final class HelpMenuItemListener implements DialogInterface.OnClickListener {

	final HelpMenuClickListener owner;

	HelpMenuItemListener(HelpMenuClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Positions follow the order of the item list that HelpMenuClickListener builds, and any
		// other position does nothing.
		switch (which) {
		case 0:
			ContactActions.callCustomerCare(owner.screen);
			break;
		case 1:
			ContactActions.sendSms(owner.screen);
			break;
		case 2:
			ContactActions.sendEmail(owner.screen);
			break;
		default:
			break;
		}
	}
}
