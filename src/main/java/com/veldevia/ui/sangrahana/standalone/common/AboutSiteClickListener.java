package com.veldevia.ui.sangrahana.standalone.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AboutSiteClickListener implements View.OnClickListener {

	final OptionsAboutClickListener owner;

	AboutSiteClickListener(
			final OptionsAboutClickListener ownerRef) {

		this.owner = ownerRef;
	}

	public final void onClick(
			final View v) {

		// Bound to the web icon. Opens the site.
		this.owner.screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.owner.screen.getString(R.string.about_dialog_http) + this.owner.screen.getString(R.string.about_dialog_website))));
	}
}
