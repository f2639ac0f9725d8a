/*
 * View click handler that has the shared ReceiptPrinter send an email with a fixed recipient and
 * three empty arguments, from the optionsScreen of its AboutDialogClickListener owner.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

final class AboutEmailClickListener implements View.OnClickListener {

	final AboutDialogClickListener owner;

	AboutEmailClickListener(
			final AboutDialogClickListener ownerRef) {

		this.owner = ownerRef;
	}

	public final void onClick(
			final View v) {

		ReceiptPrinter.getInstance().sendEmail(
				this.owner.optionsScreen,
				"sales@company.example",
				"",
				"",
				"");
	}
}
