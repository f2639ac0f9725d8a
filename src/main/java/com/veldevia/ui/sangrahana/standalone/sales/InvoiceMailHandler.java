/*
 * Handler that reacts to three message codes from invoice PDF generation on the thread whose
 * Looper it is bound to. Code 0 shows a progress dialog stored on the details screen. Code 1
 * closes it and shows the error text. Code 2 closes it, looks up the recipient, builds a subject
 * and body from the current bill, and hands the single generated file to
 * ReceiptPrinter.sendMultipleEmail. The directory and file name fixed at construction must match
 * where the generator wrote the PDF.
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

/**
 * Handler which generates a Sales Bill PDF and
 * mails it as an invoice attachment
 */
final class InvoiceMailHandler extends Handler {

	private final String directory;
	private final String fileName;

	InvoiceMailHandler(

			final BillActionsItemListener screen,

			final String directory,
			final String fileName) {

		super();

		this.screen = screen;

		this.directory = directory;
		this.fileName = fileName;
	}

	@Override
	public final void handleMessage(final Message message) {
		final String option;
		final String status;
		List<Tycoon> selectedCustomers;
		// Other what values are ignored.
		switch (message.what) {
			case 0: {
				// Message 0 must come first so that messages 1 and 2 have a progress dialog to
				// dismiss.
				screen.owner.details.progressDialog = ProgressDialog.show(screen.owner.details, "", "Generating please wait...");
				break;
			}
			case 1: {
				// stop progress dialog
				if (screen.owner.details.progressDialog != null) {
					screen.owner.details.progressDialog.dismiss();
				}
				// build and show alert dialog
				final AlertDialog.Builder builder = new AlertDialog.Builder(screen.owner.details);
				// setup title and message
				builder.setTitle("Generating PDF Error");
				// Prefixing "" prints message.obj's text, or "null" when it is absent.
				builder.setMessage("" + message.obj);
				builder.setPositiveButton("OK", new InvoiceMailErrorListener(this));
				builder.show();
				break;
			}
			case 2: {
				// stop progress dialog
				if (screen.owner.details.progressDialog != null) {
					screen.owner.details.progressDialog.dismiss();
				}

				// Reset to null so that a DbException from the query leaves no recipient and falls
				// through to the empty address.
				selectedCustomers = null;
				final List<String> list = new ArrayList<String>();
				// The attachment list holds exactly one path, the directory and file name joined
				// with the platform separator.
				list.add(directory + File.separator + fileName);
				// Table 3 is searched for rows whose NAME equals the bill's receipt type, quoted
				// by ReceiptPrinter.quote.
				try {
					// fetch selected customer records
					selectedCustomers =
							CursorItemReader.
									getInstance().
									queryRecords(screen.owner.details, 3, null, "NAME = " + ReceiptPrinter.getInstance().quote(screen.owner.details.bill.getReceiptType()), null, null);
				} catch (final DbException e) {
					e.printStackTrace();
				}
				// checking tycoon record set
				String userName;
				// The zone of the first matching record is used as the recipient. With no match, a
				// null result, or a failed query, the recipient is an empty string.
				if (selectedCustomers != null && selectedCustomers.size() != 0) {
					// choosing tycoon
					final Tycoon tycoon = selectedCustomers.get(0);
					userName = tycoon.getZone();
				} else {
					userName = "";
				}

				// The subject carries the bill's bank code after "Invoice # : ".
				option = "Invoice # : " + screen.owner.details.bill.getBankCode();
				final StringBuffer stringBuffer = new StringBuffer();
				// The body greets the receipt type, then signs off with the owner and support
				// display names, each on its own line.
				stringBuffer.append("Dear ").append(screen.owner.details.bill.getReceiptType() + ",").append("\n").append("\n");
				stringBuffer.append("Thank you for your business , Please find the attached Sale-Invoice.").append("\n");
				stringBuffer.append("\n").append("Regards :").append("\n").append(ReceiptPrinter.getInstance().getOwnerTycoon(screen.owner.details).getDisplayName()).append("\n");
				stringBuffer.append(ReceiptPrinter.getInstance().getSupportTycoon(screen.owner.details).getDisplayName()).append("\n");

				status = stringBuffer.toString();
				// The empty third argument sits between the recipient and the subject; the body
				// text and the one-item file list follow.
				ReceiptPrinter.getInstance().sendMultipleEmail(screen.owner.details, userName, "", option, status, list);
				break;
			}
		}
	}

	final BillActionsItemListener screen;
}
