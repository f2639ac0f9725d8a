/*
 * View click handler, set on the about dialog's email icon, that has the shared ReceiptPrinter
 * send an email from the owner's options screen with a fixed recipient and three empty arguments.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

final class AboutEmailButtonListener implements View.OnClickListener {

	final OptionsAboutClickListener owner;

	AboutEmailButtonListener(
			final OptionsAboutClickListener ownerRef) {

		this.owner = ownerRef;
	}

	public final void onClick(
			final View v) {

		ReceiptPrinter.getInstance().sendEmail(
				this.owner.screen,
				"sales@company.example",
				"",
				"",
				"");
	}
}
