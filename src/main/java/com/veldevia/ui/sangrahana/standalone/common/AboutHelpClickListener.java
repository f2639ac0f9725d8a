/*
 * View click handler, set on the about dialog's help icon, that passes the owner's options screen
 * to ContactActions.sendSms and does nothing else.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

import com.veldevia.util.storage.ContactActions;

final class AboutHelpClickListener implements View.OnClickListener {

	final OptionsAboutClickListener owner;

	AboutHelpClickListener(
			final OptionsAboutClickListener ownerRef) {

		this.owner = ownerRef;
	}

	public final void onClick(
			final View v) {

		ContactActions.sendSms(this.owner.screen);
	}
}
