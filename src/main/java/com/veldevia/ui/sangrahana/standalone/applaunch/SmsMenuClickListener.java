/*
 * Acts on the item chosen from a seven-entry options list. Index 0 offers to text the activation
 * code. Indices 1 to 6 repeat MenuClickListener's 0 to 5, shifted by one, with mail resend going
 * through SmsConfirmListener instead of ResendConfirmListener. Any other index does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.AboutScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ContactActions;

final class SmsMenuClickListener implements DialogInterface.OnClickListener {
	final ActivationOptionsClickListener screen;

	SmsMenuClickListener(final ActivationOptionsClickListener screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		switch (which) {
		case 0:
			// The code is read when the menu item is chosen and captured by SmsSendListener, so
			// the text carries the value stored at that moment.
			final Activity activity = this.screen.screen;
			// setting 4367 holds the activation code
			final String code = ReceiptPrinter.getInstance().getSetting(this.screen.screen, 4367);
			// Two Tycoons are read. The owner's region fills the prompt text, while the support
			// Tycoon goes to SmsSendListener, which sends to its region.
			final Tycoon ownerTycoon = ReceiptPrinter.getInstance().getOwnerTycoon(this.screen.screen);
			final Tycoon supportTycoon = ReceiptPrinter.getInstance().getSupportTycoon(this.screen.screen);
			final String number = ownerTycoon.getRegion();
			final AlertDialog.Builder alert = new AlertDialog.Builder(activity);
			alert.setTitle(activity.getTitle());
			alert.setMessage("Are you sure you want us to SMS activation code at your number : " + number
					+ " ? .SMS charges apply as per your mobile operator.");
			// Yes sends the text through SmsSendListener. No only cancels.
			alert.setPositiveButton("Yes", new SmsSendListener(activity, code, supportTycoon)).setNegativeButton("No", new SmsCancelListener());
			alert.show();
			break;
		case 1:
			// The Tycoon is captured here so the address in the prompt matches the one
			// SmsConfirmListener mails.
			final Tycoon tycoon = ReceiptPrinter.getInstance().getSupportTycoon(this.screen.screen);
			final String to = tycoon.getZone();

			final AlertDialog.Builder alert1 = new AlertDialog.Builder(this.screen.screen);
			alert1.setTitle(this.screen.screen.getTitle());
			alert1.setMessage("Are you sure you want us to Re send activation code at your mail id : " + to + " ?");
			alert1.setPositiveButton("Yes", new SmsConfirmListener(this, tycoon)).setNegativeButton("No", new ResendCancelListener(this));
			alert1.show();
			break;
		case 2:
			screen.screen.confirmRegisterAgain();
			break;
		case 3:
			ContactActions.callCustomerCare(screen.screen);
			break;
		case 4:
			ContactActions.sendSms(screen.screen);
			break;
		case 5:
			ContactActions.sendEmail(screen.screen);
			break;
		case 6:
			screen.screen.startActivity(new Intent(screen.screen, AboutScreen.class));
			break;
		default:
			break;
		}
	}
}
