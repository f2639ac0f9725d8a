package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

import com.veldevia.util.storage.ContactActions;

final class AboutSiteClickListener implements View.OnClickListener {

	final OptionsAboutClickListener owner;

	AboutSiteClickListener(
			final OptionsAboutClickListener ownerRef) {

		this.owner = ownerRef;
	}

	public final void onClick(
			final View v) {

		// Bound to the web icon. Calls customer care, the same as the mobile icon.
		ContactActions.callCustomerCare(this.owner.screen);
	}
}
