/*
 * Handles PDF generation messages for a receipt and mails it on success. what 0 and 1 show
 * progress and errors as in the other PDF handlers. On 2 it attaches the file at directory plus
 * file name, looks up a record matching the transaction's getEmail value to get a zone value, and
 * builds a subject and body. It then passes all of these to sendMultipleEmail.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class ReceiptMailHandler extends Handler {
	final ShareOptionListener owner;
	private final String directory;
	private final String fileName;

	ReceiptMailHandler(final ShareOptionListener owner, final String directory, final String fileName) {
		this.owner = owner;
		this.directory = directory;
		this.fileName = fileName;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Stays null when the lookup is skipped or fails, which leaves agentNo empty.
		List<Tycoon> agentList = null;
		switch (msg.what) {
			case 0 :
				owner.parent.screen.progressDialog = ProgressDialog.show(owner.parent.screen, "", "Generating please wait...");
				break;
			case 1 :
				if (owner.parent.screen.progressDialog != null) owner.parent.screen.progressDialog.dismiss();
				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner.parent.screen);
				alertDialog.setTitle("Generating PDF Error");
				alertDialog.setMessage(msg.obj + "");
				alertDialog.setPositiveButton("OK", new ReceiptMailErrorListener(this));
				alertDialog.show();
				break;
			case 2 :
				if (owner.parent.screen.progressDialog != null) owner.parent.screen.progressDialog.dismiss();
				final List<String> attachmentList = new ArrayList<String>();
				// For example, directory /store/Misc and file R-15.pdf give /store/Misc/R-15.pdf
				// on a system using / as the separator.
				final String filePath = directory + File.separator + fileName;
				attachmentList.add(filePath);
				// A page size of 2 skips the lookup, so sendMultipleEmail receives an empty string
				// as its second argument.
				if (owner.parent.screen.transaction.getPageSize() != 2) {
					try {
						// Queries table 3 by NAME, with the value quoted. A DbException is printed
						// and leaves agentList null.
						agentList = (List<Tycoon>)CursorItemReader.getInstance().queryRecords(owner.parent.screen, 3, null, "NAME = " + ReceiptPrinter.getInstance().quote(owner.parent.screen.transaction.getEmail()), null, null);
					} catch (DbException e) {
						e.printStackTrace();
					}
				}
				String agentNo = "";
				if (agentList != null && agentList.size() != 0) {
					// Takes the zone of the first match only, and this value becomes the second
					// argument to sendMultipleEmail.
					agentNo = agentList.get(0).getZone();
				}
				// For example, a transaction display name of R-15 gives the subject "Receipt # :
				// R-15".
				final String mailSubject = "Receipt # : " + owner.parent.screen.transaction.getDisplayName();
				final StringBuffer mailBody = new StringBuffer();
				mailBody.append("Dear ").append(owner.parent.screen.transaction.getEmail() + ",").append("\n");
				mailBody.append("\n").append("Thank you for your payment , Please find the attached Cash-Receipt.").append("\n").append("\n");
				mailBody.append("Regards :").append("\n");
				// The signature uses the display names of the owner record and the support record,
				// each on its own line.
				mailBody.append(ReceiptPrinter.getInstance().getOwnerTycoon(owner.parent.screen).getDisplayName()).append("\n");
				mailBody.append(ReceiptPrinter.getInstance().getSupportTycoon(owner.parent.screen).getDisplayName()).append("\n");
				ReceiptPrinter.getInstance().sendMultipleEmail(owner.parent.screen, agentNo, "", mailSubject, mailBody.toString(), attachmentList);
				break;
		}
	}
}
