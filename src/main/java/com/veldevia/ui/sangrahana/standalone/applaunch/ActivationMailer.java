/*
 * Builds and sends two plain-text mails, one carrying an activation code and one confirming that
 * activation finished, and reports progress to the caller through an Android Handler. Each method
 * first posts what=0 and then assembles the body in a StringBuffer. The wording of the edition
 * comes from the version_id string resource. The body goes to MailSender with the zone string as
 * the only recipient, after which the method posts what=2 with a success text, or what=1 with an
 * error text if anything was thrown. ResendHandler and SmsHandler read exactly these three codes.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.veldevia.util.storage.MailSender;

import javax.mail.AuthenticationFailedException;

/**
 * Holds only static helpers and no state, so calls from different listeners share nothing.
 */
public final class ActivationMailer {

	/**
	 * Package-private. The code argument appears in both the subject and the body, and customer
	 * follows "Dear". The send runs on the calling thread, so the outcome message is posted only
	 * after MailSender returns or throws.
	 */
	static void sendRegistrationMail(final Activity activity, final String code, final String customer, final String zone, final Handler handler) {
		// Posted before any work so the receiving handler can show its progress indicator while
		// the body is built and sent.
		handler.sendMessage(Message.obtain(handler, 0));
		final StringBuffer stringBuffer = new StringBuffer();
		final String subject = activity.getString(R.string.app_name) + " [ Activation Code : " + code + " ]";
		stringBuffer.setLength(0);
		stringBuffer.append("\n");
		stringBuffer.append("Dear " + customer + ",");
		stringBuffer.append("\n");
		stringBuffer.append("\n");
		stringBuffer.append("You have successfully registered for the");
		// version_id "0" gives Life Time Free, "1" gives a trial whose day count is read from
		// trail_period_days, and "2" gives Free. Any other value, including an unexpected digit,
		// falls through to Paid. For example, version_id "1" with trail_period_days "30" yields
		// "registered for the 30 Days Trail Version of".
		if (activity.getString(R.string.version_id).equals("0")) {
			stringBuffer.append(" Life Time Free");
		} else if (activity.getString(R.string.version_id).equals("1")) {
			stringBuffer.append(" ");
			stringBuffer.append(activity.getString(R.string.trail_period_days));
			stringBuffer.append(" Days Trail");
		} else if (activity.getString(R.string.version_id).equals("2")) {
			stringBuffer.append(" Free");
		} else {
			stringBuffer.append(" Paid");
		}

		// Continues the sentence begun above, so the edition word always sits between "for the"
		// and "Version of".
		stringBuffer.append(" Version of ").append(activity.getString(R.string.app_name)).append(" - an Invoice application.").append("\n").append("\n");
		stringBuffer.append("Your Activation code is: ").append(code).append("\n").append("\n");
		stringBuffer.append("Kindly use this code to activate for ").append(activity.getString(R.string.app_name)).append(".").append("\n").append("\n");
		stringBuffer.append("Please mail us at support@vendor.example for further assistance if required.").append("\n").append("\n");
		stringBuffer.append("Thanks and Regards").append("\n").append("\n");
		stringBuffer.append("Development & Support Team").append("\n").append("Example Apps Inc.").append("\n");
		stringBuffer.append("Mail: ").append(activity.getString(R.string.support_mail_id)).append("\n");
		stringBuffer.append("Phone: ").append(activity.getString(R.string.support_phone_no)).append("\n");
		stringBuffer.append("www.vendor.example");

		try {
			// The recipient array holds just the zone value. The same handler is passed in, so
			// MailSender may post to it as well.
			MailSender.sendMail(subject, stringBuffer.toString(), new String[] { zone }, handler);
			// Reached only when sendMail returned without throwing.
			handler.sendMessage(Message.obtain(handler, 2, "Registration Success."));
		} catch (final AuthenticationFailedException e) {
			handler.sendMessage(Message.obtain(handler, 1, "Please check your mail ID."));
		} catch (final Exception e) {
			// Every other failure, such as a network error, is reported with what=1 and a
			// connectivity hint.
			handler.sendMessage(Message.obtain(handler, 1, "Unbale to register, please check your Internet and Retry."));
		}
	}

	/**
	 * Public counterpart with no code argument. It uses the same what=0/2/1 protocol, but a single
	 * catch gives every failure, authentication included, the same message.
	 */
	public static void sendActivationMail(final Activity activity, final String customer, final String zone, final Handler handler) {
		handler.sendMessage(Message.obtain(handler, 0));
		final StringBuffer stringBuffer = new StringBuffer();
		final String subject = activity.getString(R.string.app_name) + "- Activation Complete !.";
		stringBuffer.append("\n");
		stringBuffer.append("Dear " + customer + ",");
		stringBuffer.append("\n");
		stringBuffer.append("\n");
		stringBuffer.append("You have successfully activated for the");
		// Same version_id mapping as the registration mail, so both mails name the same edition
		// for a given build.
		if (activity.getString(R.string.version_id).equals("0")) {
			stringBuffer.append(" Life Time Free");
		} else if (activity.getString(R.string.version_id).equals("1")) {
			stringBuffer.append(" ");
			stringBuffer.append(activity.getString(R.string.trail_period_days));
			stringBuffer.append(" Days Trail");
		} else if (activity.getString(R.string.version_id).equals("2")) {
			stringBuffer.append(" Free");
		} else {
			stringBuffer.append(" Paid");
		}
		stringBuffer.append(" Version of ").append(activity.getString(R.string.app_name)).append(" - a Retail Billing application.").append("\n").append("\n");
		stringBuffer
				.append("Use all exciting features of our app by using suitable Excel Viewer and PDF Reader installed on your device.")
				.append("There are plenty of XLS Viewers & PDF Readers freely available @ Play Store. We recommend Kingsoft Office (Kingsoft Office Software Corporation Limited) for XLS & Adobe Reader(Adobe Systems) for PDF.")
				.append("\n").append("\n");
		stringBuffer
				.append("Please find the quick user guide document under application menu's help options. We recommend you to read through this document and learn the usage of the app.")
				.append("\n").append("\n");
		stringBuffer
				.append("Start Tip; please use application Setup - Settings to set your business configurations such as currency ,date & time,invoice/receipt number Formats & Validity.")
				.append("\n").append("\n");
		stringBuffer
				.append("You can generate PDF Bills & Receipts however if you have requirement of thermal prints then contact us to buy Example Apps' mobile printers.")
				.append("\n")
				.append("\n");
		stringBuffer
				.append("For any assistance, Kindly reply to this Mail or Phone us at +1-555-0100 (Monday - Saturday 10:00 AM - 9:00 PM IST).")
				.append("\n").append("\n");
		stringBuffer
				.append("Wishing you very happy experience and waiting for your valuable suggestions, feedbacks to improvise the app further.")
				.append("\n").append("\n");
		stringBuffer.append("Thanks and Regards").append("\n").append("\n").append(activity.getString(R.string.app_name)).append(" Team").append("\n")
				.append("Example Apps Inc.").append("\n");
		stringBuffer.append("Mail: ").append(activity.getString(R.string.support_mail_id)).append("\n");
		stringBuffer.append("Phone: ").append(activity.getString(R.string.support_phone_no)).append("\n");
		stringBuffer.append("www.vendor.example");

		try {
			// Sends to the zone address only, and the success message follows only a normal
			// return.
			MailSender.sendMail(subject, stringBuffer.toString(), new String[] { zone }, handler);
			handler.sendMessage(Message.obtain(handler, 2, "Activation Success."));
		} catch (final Exception e) {
			handler.sendMessage(Message.obtain(handler, 1, "Unable to register, please check your Internet and Retry."));
		}
	}
}
