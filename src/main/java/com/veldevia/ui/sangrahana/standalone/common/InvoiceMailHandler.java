/*
 * Handles the completion message for a saved sales invoice file. On message 2 it may email the
 * file and may start a receipt PDF. Whether mail is sent, and to whom, depends on two boolean
 * settings, 8485 and 8486, together with the business profile and a customer lookup in the record
 * store. After the mail step, a positive profile rent starts VoucherPrinter with a
 * ReceiptPdfCallbackHandler bound to this handler. Mail failures are shown as a toast, and lookup
 * failures only fall back to fewer recipients.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.BusinessProfile;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.Tycoon;
import com.veldevia.util.pdf.VoucherPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.MailSender;

import java.io.File;
import java.util.ArrayList;

final class InvoiceMailHandler extends Handler
{

	

	final SalesPosting parent;
	private final Activity activity;
	/**
	 * Source of the subject's invoice number, the greeting name and the customer id used in the
	 * recipient lookup.
	 */
	private final Bill bill;
	/**
	 * Business profile. isActive picks where the customer address comes from, getPhone supplies it
	 * for active profiles, and getRent gates the PDF step.
	 */
	private final BusinessProfile detail;
	private final String folderName; 
	/**
	 * The attachment is read from folderName + "/" + fileName, and fileName is also the name given
	 * to the attachment.
	 */
	private final String fileName;  
	/**
	 * Receipt record used only to name the PDF and as the VoucherPrinter input.
	 */
	private final OrderFormSettings receipt;


	InvoiceMailHandler(SalesPosting psalesPosting, Activity pactivity 
			,Bill pbill, BusinessProfile pdetail
			,String pfolderName, String pfileName, OrderFormSettings precipt)
	{
		parent = psalesPosting;
		activity = pactivity;
		bill = pbill;
		detail = pdetail;
		folderName = pfolderName;
		fileName = pfileName;
		receipt = precipt;
	}


	@Override
	// mailsenderhandler
	public final void handleMessage(Message msg) 
	{
		// Only what == 2 does anything. Any other code falls through the switch with no effect.
		switch (msg.what) 
		{
		case 2:{

			// setting 8485 mails the customer, setting 8486 mails the support contact
			if(Boolean.parseBoolean(CommonUtils.getInstance().getSetting(activity, 8485)) ||Boolean.parseBoolean(CommonUtils.getInstance().getSetting(activity, 8486))  )
			{
				// For example, a bill whose getBankCode() returns "INV-7" gives the subject
				// "Invoice # : INV-7".
				String subject = "Invoice # : "+ bill.getBankCode();


				StringBuffer sbEmailBody = new StringBuffer();
				sbEmailBody.append("Dear ").append(bill.getReceiptType()+",").append("\n");
				sbEmailBody.append("\n").append("Thank you for your business , Please find the attached Sale-Invoice.").append("\n").append("\n");
				sbEmailBody.append("Regards :").append("\n");
				// The signature lists the owner contact first, then the support contact, each on
				// its own line.
				sbEmailBody.append(CommonUtils.getInstance().getOwnerTycoon(activity).getDisplayName()).append("\n");
				sbEmailBody.append(CommonUtils.getInstance().getSupportTycoon(activity).getDisplayName()).append("\n");

				// Starts empty. If no branch below finds an address, sendMail is still called with
				// this empty array.
				String[] to = new String[]{};

				if(Boolean.parseBoolean(CommonUtils.getInstance().getSetting(activity, 8485))
						&&Boolean.parseBoolean(CommonUtils.getInstance().getSetting(activity, 8486))
						){

					// Active profiles use the profile's phone field as the customer address;
					// inactive ones look the customer up in the record store by id.
					if(detail.isActive())
					{
						if(detail.getPhone() != null)
							to = new String[]{CommonUtils.getInstance().getSupportTycoon(activity).getZone(),detail.getPhone()};
						else
							to = new String[]{CommonUtils.getInstance().getSupportTycoon(activity).getZone()};
					}
					else
					{
						// Only NAME and EMAIL are requested, and the address is read from the
						// first result's getZone().
						String[] tyProjections = new String[]{"NAME","EMAIL"};

						ArrayList<Tycoon> entries =null;

						// A failed query is only logged and leaves entries null, so the check
						// below falls back to the support address alone.
						try {
							entries = DataManager.getInstance().getDatabase().queryRecords(activity, 
									3,tyProjections,
									"TYCOON_ID = " + CommonUtils.getInstance().quote(bill.getCustomerId()),
									null,null);
						} catch (Exception e) {
							e.printStackTrace();
						}

						// For example, with both settings on, an inactive profile and a lookup
						// that returns no rows, to becomes a single element: the support contact's
						// zone.
						if((entries != null)&&(!entries.isEmpty())&&(entries.get(0).getZone() != null))
							to = new String[]{CommonUtils.getInstance().getSupportTycoon(activity).getZone(),entries.get(0).getZone()};
						else
							to = new String[]{CommonUtils.getInstance().getSupportTycoon(activity).getZone()};
					}

				}
				else if(Boolean.parseBoolean(CommonUtils.getInstance().getSetting(activity, 8485))){
					if(detail.isActive())
					{
						// With only the customer setting on and a null profile phone, to stays
						// empty.
						if(detail.getPhone() != null)
							to = new String[]{detail.getPhone()};
					}
					else
					{
						String[] tyProjections = new String[]{"NAME","EMAIL"};

						ArrayList<Tycoon> entries =null;

						try {
							entries = DataManager.getInstance().getDatabase().queryRecords(activity, 
									3,tyProjections,
									"TYCOON_ID = " + CommonUtils.getInstance().quote(bill.getCustomerId()),
									null,null);
						} catch (Exception e) {
							e.printStackTrace();
						}

						if((entries != null)&&(!entries.isEmpty())&&(entries.get(0).getZone() != null))
							to = new String[]{entries.get(0).getZone()};
					}
				}
				else if(Boolean.parseBoolean(CommonUtils.getInstance().getSetting(activity, 8486))){
					// Support-only case: no customer lookup is made.
					to = new String[]{CommonUtils.getInstance().getSupportTycoon(activity).getZone()};
				}

				// The four settings 16896 to 16899 are passed straight to sendMail. A thrown
				// exception shows a long toast, and the PDF step below still runs.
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
					Toast.makeText(activity,"Mail Send Error:"+ e.getMessage(),Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
			}

			// The receipt PDF depends only on a positive rent, not on whether mail was enabled or
			// succeeded.
			if(detail.getRent() > 0){

				// The name is displayName_email_formattedStartTime passed through
				// sanitizeFileName, then ".pdf". For example, "Shop", "x" and a formatted date D
				// give sanitizeFileName("Shop_x_D") + ".pdf".
				String pdfName = new StringBuilder(String.valueOf(CommonUtils.getInstance().sanitizeFileName(
						receipt.getDisplayName()+"_"+receipt.getEmail()+"_"+ CommonUtils.getInstance().formatDate(activity, receipt.getStartTime())
						))).append(".pdf").toString();

				String formBasePath = DocumentHelper.getStorePath(activity);
				// The PDF is written to a Receipt subfolder of the app's store path.
				String pdfInFolder = formBasePath + File.separator+"Receipt";
				VoucherPrinter.startRecordVoucher(activity,receipt,pdfInFolder,pdfName,new ReceiptPdfCallbackHandler(this));
			}

			break;
			
			
		}
		}
	}

}
