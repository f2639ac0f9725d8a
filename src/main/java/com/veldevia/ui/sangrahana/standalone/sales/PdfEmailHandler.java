/*
 * Handles progress messages from VoucherPrinter.startRecordVoucher for the email option. Code 0
 * shows a progress dialog in the details screen's shared progressDialog field. Code 1 closes it
 * and shows the error from obj. Code 2 closes it, builds the attachment path, looks up a zone
 * value and mails the PDF through ReceiptPrinter.sendMultipleEmail.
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

final class PdfEmailHandler
extends Handler
{
		final ReceiptOptionSelectedListener parent;
		private final String folder;
		private final String fileName;

		PdfEmailHandler(ReceiptOptionSelectedListener parent
					, String folder
					, String fileName
					) {
			this.parent = parent;
			this.folder = folder;
			this.fileName = fileName;
		}

		@Override
		public final void handleMessage(Message msg) {
			switch(msg.what) {
				case 0:
					parent.parent.screen.progressDialog = ProgressDialog.show(
							parent.parent.screen
							, ""
							, "Generating please wait..."
							);
					break;

				case 1:
					if (parent.parent.screen.progressDialog != null) {
						parent.parent.screen.progressDialog.dismiss();
					}

					AlertDialog.Builder ad = new AlertDialog.Builder(parent.parent.screen);
					ad.setTitle("Generating PDF Error");
					// Appending to an empty StringBuilder turns a null obj into the text "null"
					// instead of throwing.
					ad.setMessage(new StringBuilder().append(msg.obj).toString());
					ad.setPositiveButton("OK", new EmailErrorOkListener2(this));
					ad.show();
					break;

				case 2:
					if (parent.parent.screen.progressDialog != null) {
						parent.parent.screen.progressDialog.dismiss();
					}

					List<String> attachments = new ArrayList<String>();
					// For example, folder "/docs/Miscellaneous" and file "R12.pdf" give
					// "/docs/Miscellaneous/R12.pdf" where the separator is "/".
					attachments.add(new StringBuilder(String.valueOf(folder))
						.append(File.separator).append(fileName).toString());
					ArrayList<Tycoon> tycoons = null;
					// Deposits (page size 2) skip the lookup. Otherwise, records of type 3 are
					// matched on NAME against the transaction's getEmail value, quoted via
					// ReceiptPrinter.quote.
					if (parent.parent.screen.transaction.getPageSize() != 2) {
						try {
							tycoons = (ArrayList<Tycoon>)CursorItemReader
							.getInstance()
							.queryRecords(parent.parent.screen
										, 3
										, null
										, "NAME = "+ ReceiptPrinter.getInstance().quote(parent.parent.screen.transaction.getEmail())
										, null
										, null
										);
						} catch (DbException e) {
							e.printStackTrace();
						}
					}
					// Stays empty when the lookup is skipped, throws DbException or finds nothing;
					// otherwise it takes the first record's zone.
					String zone = "";
					if (tycoons != null && tycoons.size() != 0) {
						zone = tycoons.get(0).getZone();
					}

					String subject = "Receipt # : "+ (parent.parent.screen.transaction.getDisplayName());
					// The body greets with the getEmail value and signs off with the owner and
					// support display names, one per line.
					StringBuffer content = new StringBuffer()
						.append("Dear " + parent.parent.screen.transaction.getEmail() + ",")
						.append("\n")
						.append("\n")
						.append("Thank you for your payment , Please find the attached Cash-Receipt.")
						.append("\n")
						.append("\n")
						.append("Regards :")
						.append("\n")
						.append(ReceiptPrinter.getInstance().getOwnerTycoon(parent.parent.screen).getDisplayName())
						.append("\n")
						.append(ReceiptPrinter.getInstance().getSupportTycoon(parent.parent.screen).getDisplayName())
						.append("\n")
				;

					// zone is passed first and an empty string second, ahead of the subject, body
					// and single attachment.
					ReceiptPrinter.getInstance().sendMultipleEmail(
						parent.parent.screen
						, zone
						, ""
						, subject
						, content.toString()
						, attachments
					);
				// Case 2 runs into default, which only breaks.
				default:
					break;
			}
		}
}
