/*
 * Static helpers that let the user reach support by phone, SMS or email, each started from the
 * given activity. The phone and SMS helpers first check ReceiptPrinter.hasTelephony and show a
 * toast instead on devices that aren't phones. A call is placed only after the user confirms in a
 * dialog, while SMS and email open straight away.
 */
package com.veldevia.util.storage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public final class ContactActions {

	public static void callCustomerCare(final Activity activity) {
		if (!ReceiptPrinter.getInstance().hasTelephony(activity)) {
			ReceiptPrinter.getInstance().showShortToast(activity,
					"Device is not a phone,Kindly mail us.");
		} else {
			StringBuilder sb = new StringBuilder();
			sb.append("Are you sure you want to call customer care?.");
			sb.append("We hear you from Monday - Saturday 10:00AM - 9.00 PM IST however you can also Mail or SMS us.");
			// Yes goes to CallClickListener, which starts an ACTION_CALL intent to the number from
			// its string resource; No only cancels the dialog.
			AlertDialog.Builder alert_box = new AlertDialog.Builder(activity);

			alert_box.setTitle(activity.getString(R.string.app_name));
			alert_box.setMessage(sb.toString());
			alert_box
					.setPositiveButton("Yes", new CallClickListener(activity))
					.setNegativeButton("No", new CancelCallListener());
			alert_box.show();
		}
	}

	public static void sendSms(final Activity activity) {
		if (!ReceiptPrinter.getInstance().hasTelephony(activity)) {
			ReceiptPrinter.getInstance().showShortToast(activity,
					"Device is not a phone,Kindly mail us.");
		} else {
			// An ACTION_VIEW intent with an "sms:" URI opens a messaging app addressed to the
			// public mobile number resource.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("sms:"
							+ activity
									.getApplicationContext()
									.getString(
											R.string.tycoon_public_mobile_number))));
		}
	}

	public static void sendEmail(final Activity activity) {
		// Only the recipient comes from resources; the three remaining text arguments are passed
		// empty.
		ReceiptPrinter.getInstance().sendEmail(
				activity,
				activity.getApplicationContext().getString(
						R.string.tycoon_public_email_id), "", "",
				"");
	}
}
