/*
 * Sends the receipt mail when a message with what == 2 arrives. Settings 8485 and 8486 decide the
 * recipients: with both set, the support tycoon's zone plus the zone of the tycoon record matching
 * the pending request's subtitle; with only 8485, just that record's zone; with only 8486, just
 * the support zone; with neither, nothing is sent. The subject and body come from
 * receiptScreen.pendingRequest and the owner and support tycoons. Server settings 16896 to 16899
 * and the sender strings go to MailSender, and any send failure appears as a long Toast.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.veldevia.db.items.Tycoon;
import com.veldevia.util.storage.MailSender;

import java.util.ArrayList;

final class MailSendHandler extends Handler {
	/**
	 * The pending request is read when the message is handled, not when the handler is built, so
	 * it reflects the screen's state at send time.
	 */
	final SalesPosting receiptScreen;
	private final String senderCode;
	private final String senderId;
	private final Activity activity;
	MailSendHandler (
		SalesPosting ownerObj, Activity activity,
		String ownerTycoon,String ownerPlanId
	)
	{
		receiptScreen = ownerObj;
		this.activity = activity;
		senderCode = ownerTycoon;
		senderId = ownerPlanId;
	}

	@Override
	public void handleMessage(Message msg) {
		// Stays null when no lookup runs, which the recipient checks below treat as no match.
		ArrayList tycoons = null;
		switch(msg.what)
		{

		// Only what == 2 does anything; any other message falls to the default and is ignored.
		case 2:
			// Boolean.parseBoolean is true only for "true" in any case, so a missing or other
			// value counts as off.
			if(!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8485))
					&& !Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8486)))
			{
				break;
			}
			String subject="Receipt # : "+receiptScreen.pendingRequest.getDisplayName();
			StringBuffer contentBuffer = new StringBuffer("Dear ")
			.append(receiptScreen.pendingRequest.getEmail() + ",").append("\n")
			.append("\n")
			.append("Thank you for your payment , Please find the attached Cash-Receipt.").append("\n")
			.append("\n")
			.append("Regards :").append("\n")
			.append(ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName()).append("\n")
			.append(ReceiptPrinter.getInstance().getSupportTycoon(activity).getDisplayName()).append("\n");
			// Starts empty, so if only 8485 is on and no usable record is found, sendMail still
			// receives an empty recipient array.
			String to[] = new String[0];
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8485))
					&& Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8486)))
			{

				String columns[] = {"NAME","EMAIL"};


				try
				{

					// Looks up the record in table 3 whose TYCOON_ID equals the request's
					// subtitle, wrapped by quote(); a failure is only printed, and the mail still
					// goes to the support address.
					tycoons = DataManager.getInstance().getDatabase().queryRecords(activity, 3, columns, "TYCOON_ID = " + ReceiptPrinter.getInstance().quote(receiptScreen.pendingRequest.getSubtitle()), null, null);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				// The second address is added only when a record exists and its zone is non-null;
				// otherwise only the support zone is used.
				if(tycoons!=null && !tycoons.isEmpty() && ((Tycoon) tycoons.get(0)).getZone()!=null){to = new String[] {ReceiptPrinter.getInstance().getSupportTycoon(activity).getZone(),((Tycoon) tycoons.get(0)).getZone()};}
				else{to = new String[] {ReceiptPrinter.getInstance().getSupportTycoon(activity).getZone()};}

			}
			else if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8485)))
			{
				String columns[] = {"NAME","EMAIL"};

				try
				{

					tycoons = DataManager.getInstance().getDatabase().queryRecords(activity, 3, columns, "TYCOON_ID = " + ReceiptPrinter.getInstance().quote(receiptScreen.pendingRequest.getSubtitle()), null, null);
				}
				catch (Exception e) {
					e.printStackTrace();
					tycoons = null;
				}
				if(tycoons!=null && !tycoons.isEmpty() && ((Tycoon) tycoons.get(0)).getZone()!=null){to = new String[] {((Tycoon) tycoons.get(0)).getZone()};}
			}
			else if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8486)))
			{
				to = new String[] {ReceiptPrinter.getInstance().getSupportTycoon(activity).getZone()};
			}
			try
			{


				// The sender argument joins the two constructor strings with "/" (for example
				// "A/B"), and the id is also passed on its own.
				MailSender.sendMail(subject,contentBuffer.toString(),
						ReceiptPrinter.getInstance().getSetting(activity, 16896),
						ReceiptPrinter.getInstance().getSetting(activity, 16897),
						ReceiptPrinter.getInstance().getSetting(activity, 16898),
						ReceiptPrinter.getInstance().getSetting(activity, 16899)
						,to,senderCode+"/"+senderId,senderId);
			}
			catch(Exception e)
			{
				// A send failure does not propagate; it is only shown, with the exception message
				// appended.
				Toast.makeText(activity,("Mail Send Error:")+e.getMessage(), Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
	
		}
		
	}

}
