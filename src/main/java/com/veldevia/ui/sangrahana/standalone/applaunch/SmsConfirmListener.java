/*
 * Yes-button handler for the SMS menu's mail-resend prompt. It reads the stored activation code,
 * greets with the owner Tycoon's display name and mails the given Tycoon's zone, with progress
 * routed to a SmsHandler bound to itself.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SmsConfirmListener implements DialogInterface.OnClickListener {
	final SmsMenuClickListener menuListener;
	/**
	 * Written and cleared only by SmsHandler, and null until that handler receives what=0.
	 */
	ProgressDialog progressDialog;
	private final Tycoon tycoon;

	SmsConfirmListener(final SmsMenuClickListener clickListener, final Tycoon tycoon) {
		this.menuListener = clickListener;
		this.tycoon = tycoon;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		final ActivationCodeValidateScreen screen = menuListener.screen.screen;
		// setting 4367 holds the activation code
		final String code = ReceiptPrinter.getInstance().getSetting(menuListener.screen.screen, 4367);
		tycoon.getDisplayName();
		// The owner Tycoon is looked up again at click time, while the recipient comes from the
		// Tycoon captured when the prompt was built.
		ActivationMailer.sendRegistrationMail(screen, code, ReceiptPrinter.getInstance().getOwnerTycoon(menuListener.screen.screen).getDisplayName(),
				tycoon.getZone(), new SmsHandler(this));
	}
}
