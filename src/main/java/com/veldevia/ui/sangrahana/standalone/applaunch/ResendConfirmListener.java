/*
 * Yes-button handler that re-sends the registration mail. It reads the stored activation code,
 * uses the owner Tycoon's display name as the greeting and the given Tycoon's zone as the
 * recipient, and passes a ResendHandler bound to itself.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ResendConfirmListener implements DialogInterface.OnClickListener {
	final MenuClickListener menuListener;
	/**
	 * Filled in by ResendHandler on what=0 and dismissed there on what=1 or 2. It stays null until
	 * the first message is handled.
	 */
	ProgressDialog progressDialog;
	private final Tycoon tycoon;

	ResendConfirmListener(final MenuClickListener clickListener, final Tycoon tycoon) {
		this.menuListener = clickListener;
		this.tycoon = tycoon;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		final ActivationCodeValidateScreen screen = menuListener.screen.screen;
		// setting 4367 holds the activation code
		final String code = ReceiptPrinter.getInstance().getSetting(menuListener.screen.screen, 4367);
		tycoon.getDisplayName();
		// The mail is sent from inside the click callback, and all progress reaches the user
		// through the ResendHandler created here.
		ActivationMailer.sendRegistrationMail(screen, code, ReceiptPrinter.getInstance().getOwnerTycoon(menuListener.screen.screen).getDisplayName(),
				tycoon.getZone(), new ResendHandler(this));
	}
}
