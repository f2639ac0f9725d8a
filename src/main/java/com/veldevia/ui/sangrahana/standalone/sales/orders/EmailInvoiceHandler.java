/*
 * Follows generation of the order PDF for the email option and, once the file is written, starts
 * an email with that PDF attached. Message 0 shows a progress dialog stored on the order summary
 * screen, 1 closes it and shows message.obj as text, and 2 closes it, looks up an address, builds
 * subject and body and calls sendMultipleEmail. The progress dialog field on the screen is shared
 * with the other generation handlers, so 0 must arrive before 1 or 2 for the dismiss to close
 * anything.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class EmailInvoiceHandler extends Handler{
	final ExportOptionClickListener parent;
	/**
	 * folder and fileName are the same directory and PDF name handed to startOrderVoucher, joined
	 * again here to find the attachment.
	 */
	private final String folder;
	private final String fileName;

	EmailInvoiceHandler(ExportOptionClickListener exportoptionclicklistener, String s, String s1)
	{
		parent = exportoptionclicklistener;
		folder = s;
		fileName = s1;
	}

	@Override
	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 2:
			if (parent.exportOptions.screen.progressDialog != null)
				parent.exportOptions.screen.progressDialog.dismiss();
			// Single-entry attachment list holding folder, the platform separator and fileName,
			// for example "<folder>/7_Name_date.pdf".
			List list = new ArrayList();
			list.add((new StringBuilder(String.valueOf(folder))).append(File.separator).append(fileName).toString());
			ArrayList arraylist = null;
			// Stays empty when the lookup throws or finds no record; the email call still runs,
			// with an empty string in this place.
			String s = "";
			try
			{
				ReceiptPrinter.getInstance();
				// Reads table 3 records whose NAME equals the quoted route name of the order; the
				// first match's zone becomes the first string passed to sendMultipleEmail.
				arraylist = CursorItemReader.getInstance().queryRecords(parent.exportOptions.screen, 3, null, (new StringBuilder("NAME = ")).append(ReceiptPrinter.quote(parent.exportOptions.screen.order.getRouteName())).toString(), null, null);
				if (arraylist != null && arraylist.size() != 0)
				{
					Tycoon tycoon = (Tycoon)arraylist.get(0);
					s = tycoon.getZone();
				}
			}
			catch (DbException dbexception)
			{
				dbexception.printStackTrace();
			}
			// The subject is built from the route code, so code 42 gives "Invoice # : 42".
			String s1 = (new StringBuilder("Invoice # : ")).append(parent.exportOptions.screen.order.getRouteCode()).toString();
			StringBuffer stringbuffer = (new StringBuffer()).append("Dear ");
			// The body greets the order's route name followed by a comma, thanks the customer,
			// mentions the attachment and signs off with the owner record's display name.
			StringBuffer stringbuffer1 = stringbuffer.append((new StringBuilder(String.valueOf(parent.exportOptions.screen.order.getRouteName()))).append(",").toString()).append("\n");
			StringBuffer stringbuffer2 = stringbuffer1.append("\n").append("Thank you for your business ").append(", ").append("Please find the attached Sale-Invoice.").append("\n");
			StringBuffer stringbuffer3 = stringbuffer2.append("\n").append("Regards :").append("\n");
			ReceiptPrinter.getInstance();
			StringBuffer stringbuffer4 = stringbuffer3.append(ReceiptPrinter.getOwnerTycoon(parent.exportOptions.screen).getDisplayName()).append("\n");
			ReceiptPrinter.getInstance();
			String s2 = stringbuffer4.append(ReceiptPrinter.getOwnerTycoon(parent.exportOptions.screen).getDisplayName()).append("\n").toString();
			ReceiptPrinter.getInstance();
			ReceiptPrinter.sendMultipleEmail(parent.exportOptions.screen, s, "", s1, s2, list);
			return;

		case 1:
			// Failure path: message.obj carries the text shown in the message dialog.
			if (parent.exportOptions.screen.progressDialog != null)
				parent.exportOptions.screen.progressDialog.dismiss();
			ReceiptPrinter.getInstance().showMessageDialog(null, parent.exportOptions.screen, (new StringBuilder(String.valueOf(message.obj))).toString());
			return;

		case 0:
			parent.exportOptions.screen.progressDialog = ProgressDialog.show(parent.exportOptions.screen, "", "Generating please wait...");
			return;
		}
	}

}
