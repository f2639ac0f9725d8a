/*
 * Yes-button handler that texts the activation code to the region of the Tycoon it was given, with
 * a toast shown before and after the send.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.Activity;
import android.content.DialogInterface;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SmsSendListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final String activationCode;
	private final Tycoon tycoon;

	SmsSendListener(final Activity activity, final String activationCode, final Tycoon supportTycoon) {
		this.activity = activity;
		this.activationCode = activationCode;
		tycoon = supportTycoon;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		ReceiptPrinter.getInstance().showShortToast(activity, "Sending...");
		// The text reads, for a code of 1234, "1234 is Your <app name> activation code." followed
		// by a sign-off.
		ReceiptPrinter
				.getInstance()
				.sendSms(tycoon.getRegion(), activationCode + " is Your " + activity.getString(R.string.app_name) + " activation code." + "   -Thank You, Example Apps.");
		// Shown as soon as sendSms returns; no delivery result is checked first.
		ReceiptPrinter.getInstance().showShortToast(activity, "Message Sent.");
	}

}
