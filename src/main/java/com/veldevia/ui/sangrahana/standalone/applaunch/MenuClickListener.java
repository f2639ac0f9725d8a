/*
 * Acts on the item chosen from a six-entry options list shown on the activation code screen. Index
 * 0 opens a confirmation before re-mailing the activation code, and 1 asks the screen to confirm
 * registering again. Indices 2 to 4 hand off to the ContactActions call, SMS and mail helpers, and
 * 5 opens AboutScreen. Any other index does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.AboutScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ContactActions;

final class MenuClickListener implements DialogInterface.OnClickListener {
	/**
	 * The outer listener whose own screen field is the activation code screen used as context for
	 * every branch.
	 */
	final ActivationOptionsClickListener screen;

	MenuClickListener(final ActivationOptionsClickListener screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		switch (which) {
		case 0:
			// The support Tycoon is read once and handed to ResendConfirmListener, so the address
			// shown in the prompt is the one the mail goes to.
			final Tycoon tycoon = ReceiptPrinter.getInstance().getSupportTycoon(this.screen.screen);
			final String to = tycoon.getZone();

			final AlertDialog.Builder alert = new AlertDialog.Builder(this.screen.screen);
			alert.setTitle(this.screen.screen.getTitle());
			alert.setMessage("Are you sure you want us to Re send activation code at your mail id : " + to + " ?");
			// Yes starts the resend through ResendConfirmListener. No only cancels the prompt.
			alert.setPositiveButton("Yes", new ResendConfirmListener(this, tycoon)).setNegativeButton("No", new CancelListener(this));
			alert.show();
			break;
		case 1:
			screen.screen.confirmRegisterAgain();
			break;
		case 2:
			ContactActions.callCustomerCare(screen.screen);
			break;
		case 3:
			ContactActions.sendSms(screen.screen);
			break;
		case 4:
			ContactActions.sendEmail(screen.screen);
			break;
		case 5:
			screen.screen.startActivity(new Intent(screen.screen, AboutScreen.class));
			break;
		default:
			break;
		}
	}

}
