package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

final class AboutSiteClickListener implements View.OnClickListener {

	final OptionsAboutClickListener owner;

	AboutSiteClickListener(
			final OptionsAboutClickListener ownerRef) {

		this.owner = ownerRef;
	}

	public final void onClick(
			final View v) {

		// Bound to the web icon. Opens the site as the install prompt's OpenWebsiteListener does.
		new OpenWebsiteListener(ReceiptPrinter.getInstance(), this.owner.screen).onClick(null, 0);
	}
}
