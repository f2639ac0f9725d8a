/*
 * Background task that writes a withdrawal voucher PDF for one transaction to folderPath/fileName.
 * Header rows come from the transaction itself. Line items come from a database query for records
 * whose TRANSACTION_ID equals the transaction's title, and their getQuantityRatio values are
 * listed and summed into a total shown in figures and in words. The constructor copies
 * number-format, layout and decimal-place settings into the shared VoucherPrinter, which builds
 * every cell. onPreExecute sends message 0, and the worker ends with message 2 on success or 1
 * with the error text.
 */
package com.veldevia.util.pdf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.format.NumberFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

final class VoucherPdfTask2 extends AsyncTask
{
	final VoucherPrinter	me;
	Activity		activity;
	OrderFormSettings	transaction;
	String			folderPath;
	String			fileName;
	Handler			handler;

	@Override
	protected final Object doInBackground (Object... params)
	{
		return buildVoucher ();
	}

	VoucherPdfTask2 (VoucherPrinter printer, Activity activity,
			OrderFormSettings transaction, String folderPath, String fileName,
			Handler handler)
	{
		this.me = printer;
		this.activity = activity;
		this.transaction = transaction;
		this.folderPath = folderPath;
		this.fileName = fileName;
		this.handler = handler;

		ReceiptPrinter.getInstance ();
		printer.numberFormat =
				ReceiptPrinter.getSetting (activity, 16663);
		ReceiptPrinter.getInstance ();
		printer.layoutMode =
				ReceiptPrinter.getSetting (activity, 16668);
		ReceiptPrinter.getInstance ();
		// As in the receipt task, a non-integer decimal-places setting throws
		// NumberFormatException from the constructor, before the task can run.
		printer.decimalPlaces =
				Integer.parseInt (ReceiptPrinter.getSetting (activity, 16690));
	}

	@Override
	protected final void onPreExecute ()
	{
		super.onPreExecute ();
		// onPreExecute runs on the UI thread before doInBackground, so the start message is sent
		// from there; the same statusMessage field is then reused by the worker thread.
		statusMessage = Message.obtain (handler, 0);
		handler.sendMessage (statusMessage);
	}

	private Void buildVoucher ()
	{
		Document document = new Document (PageSize.A4, 60, 60, 100, 120);
		FileOutputStream out = null;
		try
		{
			out = new FileOutputStream (folderPath + File.separator + fileName);
			PdfWriter writer =
					PdfWriter.getInstance (document, out);
			// Registered before open so that onOpenDocument creates the page-count template; true
			// enables the decorator's default logo, name and slogan.
			writer.setPageEvent (new PdfPageDecorator (activity, true));
			document.open ();

			ReceiptPrinter.getInstance ();
			// Only the header-enabled case draws a title, at y 800 in the header band; otherwise
			// nothing is drawn and no spacing is added.
			if (Boolean.parseBoolean (ReceiptPrinter.getSetting (activity, 12580)) == true)
			{
				PdfUtils.drawText (writer, "Withdrawal", 800);
			}

			writer.getDirectContent ();

			int columnWidths = 2;
			PdfPTable table = new PdfPTable (columnWidths);
			int[] tw =
			{ 50, 50, };

			table.setWidths (tw);
			table.setWidthPercentage (100);
			table.getDefaultCell ().setPadding (2);
			table.getDefaultCell ().setPaddingBottom (10);
			table.getDefaultCell ().setHorizontalAlignment (Element.ALIGN_CENTER);

			table.addCell (me.createCell (activity, "Withdraw Voucher # :", false,
					false, PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, transaction.getDisplayName (),
					false, false, null));

			ReceiptPrinter.getInstance ();
			SimpleDateFormat formatter =
					new SimpleDateFormat (ReceiptPrinter.getSetting (activity, 16659));
			table.addCell (me.createCell (activity, "Date & Time: ", false, false,
					PdfUtils.getHeadingFont (activity)));
			// getUpdatedAt is passed to Date(long), which takes milliseconds since the epoch.
			table.addCell (me.createCell (activity, formatter.format (new Date (
					transaction.getUpdatedAt ())), false, false, null));

			table.addCell (me.createCell (activity, " ", false, false, null));
			table.addCell (me.createCell (activity, " ", false, false, null));

			table.addCell (me.createCell (activity, "On Account Of: ", false,
					false, PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, transaction.getDescription (),
					false, false, null));
			// Empty pairs make blank rows between the header fields, keeping every row at two
			// cells.
			table.addCell (me.createCell (activity, "", false, false, null));
			table.addCell (me.createCell (activity, "", false, false, null));

			table.addCell (me.createCell (activity, "Status", false, false,
					PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, transaction.getExecuteLabel (),
					false, false, null));
			table.addCell (me.createCell (activity, "", false, false, null));
			table.addCell (me.createCell (activity, "", false, false, null));

			document.add (table);

			document.add (new Paragraph (" "));

			columnWidths = 2;
			table = new PdfPTable (columnWidths);
			int[] tw_2 =
			{ 50, 50, };

			table.setWidths (tw_2);
			table.setWidthPercentage (100);
			table.getDefaultCell ().setPadding (2);
			table.getDefaultCell ().setPaddingBottom (10);
			table.getDefaultCell ().setHorizontalAlignment (Element.ALIGN_CENTER);

			table.addCell (me.createCell (activity, "Details:", false, false,
					PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, " ", false, false, null));

			document.add (table);

			document.add (new Paragraph (" "));

			// Five columns with relative widths 4, 14, 14, 20 and 14, which sum to 66. The serial
			// column takes about 6% of the width (4 of 66) and the remarks column about 30% (20 of
			// 66).
			columnWidths = 5;
			table = new PdfPTable (columnWidths);
			int[] tw_3 =
			{ 4, 14, 14, 20, 14 };

			table.setWidths (tw_3);
			table.setWidthPercentage (100);
			table.getDefaultCell ().setPadding (2);
			table.getDefaultCell ().setPaddingBottom (10);
			table.getDefaultCell ().setHorizontalAlignment (Element.ALIGN_CENTER);

			table.addCell (me.createCell (activity, " ", true, true, null));
			table.addCell (me.createCell (activity, "On Account of", true, true,
					PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, "Voucher", true, true,
					PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, "Description", true, true,
					PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, "Amount", true, true,
					PdfUtils.getHeadingFont (activity)));

			ReceiptPrinter.getInstance ();
			new SimpleDateFormat (ReceiptPrinter.getSetting (activity, 16660));

			ArrayList items = null;
			try
			{
				CursorItemReader dbReader = DataManager.getInstance ().getDatabase ();
				ReceiptPrinter.getInstance ();
				items =
						dbReader.queryRecords (activity, 17,
								null,
								"TRANSACTION_ID = "
										+ ReceiptPrinter.quote (transaction.getTitle ()), null,
								null);
			} catch (Exception e)
			{
				// The failure is logged and rethrown, so the outer catch discards the partial file
				// and reports message 1.
				e.printStackTrace ();
				throw e;
			}

			// Each item fills exactly one five-cell row: serial, description under "On Account
			// of", display name under "Voucher", remarks under "Description" and formatted
			// quantity ratio under "Amount". The sum is a float, so items of 10.5 and 4.25 give
			// 14.75; with no items only the heading row is added and total stays 0.
			float total = 0;
			for (int i = 0; i < items.size (); i++)
			{
				OrderFormSettings item = (OrderFormSettings) items.get (i);

				PdfPCell serialNumber =
						me.createCell (activity, (i + 1) + "", false, true, null);
				// Serial, voucher and amount cells are right-aligned after createCell returns
				// them; the text cells keep whatever alignment createCell set.
				serialNumber.setHorizontalAlignment (Element.ALIGN_RIGHT);
				table.addCell (serialNumber);

				table.addCell (me.createCell (activity, item.getDescription (),
						false, true, null));

				PdfPCell amount =
						me.createCell (activity, item.getDisplayName (), false, true,
								null);
				amount.setHorizontalAlignment (Element.ALIGN_RIGHT);
				table.addCell (amount);

				table.addCell (me.createCell (activity, item.getRemarks (), false,
						true, null));

				PdfPCell rate =
						me.createCell (activity,
								me.formatAmount (item.getQuantityRatio (), me.decimalPlaces)
										+ "", false, true, null);
				rate.setHorizontalAlignment (Element.ALIGN_RIGHT);
				table.addCell (rate);

				total += item.getQuantityRatio ();
			}

			document.add (table);

			document.add (new Paragraph (" "));

			columnWidths = 2;
			table = new PdfPTable (columnWidths);
			int[] tw_4 =
			{ 50, 50, };

			table.setWidths (tw_4);
			table.setWidthPercentage (100);
			table.getDefaultCell ().setPadding (2);
			// No bottom padding of 10 here, unlike the earlier tables.
			table.getDefaultCell ().setHorizontalAlignment (Element.ALIGN_CENTER);

			table.addCell (me.createCell (activity, "Total Paid: ", false, false, PdfUtils.getHeadingFont (activity)));
			ReceiptPrinter.getInstance ();
			// The same total appears in figures here, using the printer's decimal places, and
			// below in words through spellAmountInWords; both follow the text of setting 16645.
			table.addCell (me.createCell (activity, ReceiptPrinter.getSetting (
					activity, 16645)
					+ " "
					+ me.formatAmount (total, me.decimalPlaces), false, false, null));
			table.addCell (me.createCell (activity, " ", false, false, null));
			table.addCell (me.createCell (activity, " ", false, false, null));

			table.addCell (me.createCell (activity, "Amount in Words:", false,
					false, PdfUtils.getHeadingFont (activity)));
			ReceiptPrinter.getInstance ();
			table.addCell (me.createCell (activity, ReceiptPrinter.getSetting (
					activity, 16645)
					+ " " + NumberFormatter.spellAmountInWords (total) + " only", false,
					false, null));
			// Two blank rows of two cells each end the table, so every row is complete.
			table.addCell (me.createCell (activity, " ", false, false, null));
			table.addCell (me.createCell (activity, " ", false, false, null));
			table.addCell (me.createCell (activity, " ", false, false, null));
			table.addCell (me.createCell (activity, " ", false, false, null));

			document.add (table);

			document.add (new Paragraph (" "));

			PdfUtils.addSignatureTable (activity, document);
			// Close finishes the file and fires onCloseDocument before success is reported.
			document.close ();

			statusMessage = Message.obtain (handler, 2);
			handler.sendMessage (statusMessage);
		} catch (Exception e)
		{
			// out is null if the file never opened. The error text, possibly null, is kept on the
			// shared printer and sent with message 1.
			PdfUtils.discardPartial (out, new File (folderPath, fileName));
			me.errorMessage = e.getMessage ();
			statusMessage = Message.obtain (handler, 1, me.errorMessage);
			handler.sendMessage (statusMessage);
		}

		return null;
	}

	/**
	 * Written by onPreExecute on the UI thread and by buildVoucher on the worker; each send first
	 * obtains a new Message.
	 */
	Message	statusMessage;
}
