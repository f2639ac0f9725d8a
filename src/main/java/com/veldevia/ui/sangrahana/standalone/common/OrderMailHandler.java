/*
 * Handles messages for a saved sales order file. Message 1 shows its payload in a message dialog.
 * Message 2 may email the order file, depending on the two boolean settings 8485 and 8486, just
 * like the invoice handler. Unlike the invoice handler, the customer address always comes from a
 * record-store lookup keyed by the order's billing address, and no PDF is generated afterwards.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.veldevia.db.items.Order;
import com.veldevia.db.items.Tycoon;
import com.veldevia.util.storage.MailSender;

import java.util.ArrayList;

final class OrderMailHandler extends Handler
{
	final SalesPosting parent;

	private final Activity activity;
	/**
	 * Supplies the subject code, the greeting name and the id used for the customer lookup.
	 */
	private final Order order;
	private final String folderName; 
	private final String fileName; 


	OrderMailHandler(SalesPosting psalesPosting, Activity pactivity 
			,Order porder 
			,String pfolderName, String pfileName)
	{
		parent = psalesPosting;
		activity = pactivity;
		order = porder;
		folderName = pfolderName;
		fileName = pfileName;
	}


	@Override
	// mailsenderhandler
	public final void handleMessage(Message msg) 
	{
		switch (msg.what) 
		{

		case 1: 

			// Concatenating with "" turns a null obj into the text "null" instead of throwing.
			String inData1 = "" + msg.obj;

			CommonUtils.getInstance().showMessageDialog(null, activity, inData1);

			break;

		case 2:{
			
			// setting 8485 mails the customer, setting 8486 mails the support contact
			if(Boolean.parseBoolean(CommonUtils.getInstance().getSetting(activity, 8485)) ||Boolean.parseBoolean(CommonUtils.getInstance().getSetting(activity, 8486))  )
			{
				// For example, an order whose getRouteCode() is "ORD-3" gives the subject "Order #
				// : ORD-3".
				String subject = "Order # : "+ order.getRouteCode();


				StringBuffer sbEmailBody = new StringBuffer();
				sbEmailBody.append("Dear ").append(order.getRouteName()+",").append("\n");
				sbEmailBody.append("\n").append("Thank you for your business , Please find the attached Order.").append("\n").append("\n");
				sbEmailBody.append("Regards :").append("\n");
				sbEmailBody.append(CommonUtils.getInstance().getOwnerTycoon(activity).getDisplayName()).append("\n");
				sbEmailBody.append(CommonUtils.getInstance().getSupportTycoon(activity).getDisplayName()).append("\n");

				// Starts empty, and is passed to sendMail empty if no branch fills it.
				String[] to = new String[]{};

				if(Boolean.parseBoolean(CommonUtils.getInstance().getSetting(activity, 8485))
						&&Boolean.parseBoolean(CommonUtils.getInstance().getSetting(activity, 8486))
						){

					// Looks up the order's billing address as a TYCOON_ID in record type 3 and
					// reads the first row's getZone() as the customer address.
					String[] tyProjections = new String[]{"NAME","EMAIL"};

					ArrayList<Tycoon> entries =null;

					// A query exception is only logged, leaving entries null, which sends to
					// support alone in this branch.
					try {
						entries = DataManager.getInstance().getDatabase().queryRecords(activity, 
								3,tyProjections,
								"TYCOON_ID = " + CommonUtils.getInstance().quote(order.getBillingAddress()),
								null,null);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// When both settings are on, support is always a recipient, and the customer
					// is added only when a row with a non-null zone was found.
					if((entries != null)&&(!entries.isEmpty())&&(entries.get(0).getZone() != null))
						to = new String[]{CommonUtils.getInstance().getSupportTycoon(activity).getZone(),entries.get(0).getZone()};
					else
						to = new String[]{CommonUtils.getInstance().getSupportTycoon(activity).getZone()};

				}
				else if(Boolean.parseBoolean(CommonUtils.getInstance().getSetting(activity, 8485))){
					String[] tyProjections = new String[]{"NAME","EMAIL"};

					ArrayList<Tycoon> entries =null;

					try {
						entries = DataManager.getInstance().getDatabase().queryRecords(activity, 
								3,tyProjections,
								"TYCOON_ID = " + CommonUtils.getInstance().quote(order.getBillingAddress()),
								null,null);
					} catch (Exception e) {
						e.printStackTrace();
					}

					if((entries != null)&&(entries.get(0).getZone() != null))
						to = new String[]{entries.get(0).getZone()};
				}
				else if(Boolean.parseBoolean(CommonUtils.getInstance().getSetting(activity, 8486))){
					// Support-only case: no customer lookup is made.
					to = new String[]{CommonUtils.getInstance().getSupportTycoon(activity).getZone()};
				}

				// Settings 16896 to 16899 go straight to sendMail. On failure the stack trace is
				// logged and a long toast shows the message.
				try {
					MailSender.sendMail(subject,sbEmailBody.toString()
							,CommonUtils.getInstance().getSetting(activity, 16896)
							,CommonUtils.getInstance().getSetting(activity, 16897)
							,CommonUtils.getInstance().getSetting(activity, 16898)
							,CommonUtils.getInstance().getSetting(activity, 16899)
							, to
							, new StringBuilder(String.valueOf(folderName)).append("/").append(fileName).toString()
							, fileName);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(activity,"Mail Send Error:"+ e.getMessage(),Toast.LENGTH_LONG).show();

				}
			}
			
			break;}

		}
	}

}
