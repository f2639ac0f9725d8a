/*
 * View click handler, set on the about dialog's mobile icon, that passes the owner's options
 * screen to ContactActions.callCustomerCare and does nothing else.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

import com.veldevia.util.storage.ContactActions;

final class AboutLogoClickListener implements View.OnClickListener {

	final OptionsAboutClickListener owner;

	AboutLogoClickListener(
			final OptionsAboutClickListener ownerRef) {

		this.owner = ownerRef;
	}

	public final void onClick(
			final View v) {

		ContactActions.callCustomerCare(this.owner.screen);
	}
}
