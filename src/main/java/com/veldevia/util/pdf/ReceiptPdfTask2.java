/*
 * Background task that writes a payment receipt PDF to folderPath/fileName, using literal labels,
 * the current time and zero amounts laid out in four tables followed by a signature table. The
 * constructor copies layout and decimal-place settings into the shared VoucherPrinter, whose
 * createCell and formatAmount then build every cell; those printer fields are shared with any
 * other task built on the same printer. Progress goes to the handler as message 0 when building
 * starts, 2 on success and 1 with the error text on failure. PdfPageDecorator adds the header and
 * footer to each page.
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
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.format.NumberFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

final class ReceiptPdfTask2 extends AsyncTask
{
	final VoucherPrinter	me;
	private Activity	activity;
	private String		folderPath;
	private String		fileName;
	private Handler		handler;

	@Override
	protected final Object doInBackground (Object... params)
	{
		// params are ignored; the result is always null, and all reporting goes through the
		// handler.
		return buildReceipt ();
	}

	ReceiptPdfTask2 (VoucherPrinter printer, Activity activity, String folderPath, String fileName, Handler handler)
	{
		this.me = printer;
		this.activity = activity;
		this.folderPath = folderPath;
		this.fileName = fileName;
		this.handler = handler;

		ReceiptPrinter.getInstance ();
		// Runs on the thread that creates the task. A decimal-places setting that is not an
		// integer makes Integer.parseInt throw NumberFormatException here, before any file is
		// opened.
		printer.layoutMode =
				ReceiptPrinter.getSetting (activity, 16668);
		ReceiptPrinter.getInstance ();
		printer.decimalPlaces =
				Integer.parseInt (ReceiptPrinter.getSetting (activity, 16690));
	}

	private Void buildReceipt ()
	{
		// Sent from the worker thread; the handler delivers it on its own looper's thread.
		Message statusMessage = Message.obtain (handler, 0);
		handler.sendMessage (statusMessage);

		// A4 is 595 by 842 points, with margins of left 60, right 60, top 100 and bottom 120.
		// Flowing content therefore stays between y 742 and y 120, leaving the band above for the
		// decorator's header (750 to 800) and the band below for its footer (45 to 110).
		Document document = new Document (PageSize.A4, 60, 60, 100, 120);
		PdfWriter writer;
		FileOutputStream out = null;

		try
		{
			// FileOutputStream replaces any existing file with that name; out stays null if
			// opening fails, and the catch block passes it on as is.
			out = new FileOutputStream (folderPath + File.separator + fileName);
			writer =
					PdfWriter.getInstance (document, out);
			// The page event must be registered before open, because open fires onOpenDocument,
			// which creates the page-count template. The value true makes the decorator fall back
			// to the bundled logo and fixed name and slogan.
			writer.setPageEvent (new PdfPageDecorator (activity, true));
			document.open ();

			ReceiptPrinter.getInstance ();
			// With the header on, the label is drawn at y 800 in the header band. Otherwise it is
			// drawn at 725, below the 742 content top, so two blank paragraphs push the first
			// table down below it.
			if (Boolean.parseBoolean (ReceiptPrinter.getSetting (activity, 12580)) == true)
			{
				ReceiptPrinter.getInstance ();
				PdfUtils.drawText (writer,
						ReceiptPrinter.getReceiptLabel (activity), 800);
			} else
			{
				ReceiptPrinter.getInstance ();
				// A null or whitespace-only label draws nothing and adds no spacing.
				if (ReceiptPrinter.getReceiptLabel (activity) != null)
				{
					ReceiptPrinter.getInstance ();
					if (ReceiptPrinter.getReceiptLabel (activity).trim ().length () > 0)
					{
						ReceiptPrinter.getInstance ();
						PdfUtils.drawText (writer,
								ReceiptPrinter.getReceiptLabel (activity), 725);
						document.add (new Paragraph (" "));
						document.add (new Paragraph (" "));
					}
				}
			}

			writer.getDirectContent ();

			// columnWidths holds the column count. tw gives relative widths and must have that
			// many entries or setWidths throws; 50 and 50 split the full width in half.
			int columnWidths = 2;
			PdfPTable table = new PdfPTable (columnWidths);
			int[] tw =
			{ 50, 50, };

			table.setWidths (tw);
			table.setWidthPercentage (100);
			table.getDefaultCell ().setPadding (2);
			table.getDefaultCell ().setPaddingBottom (10);
			table.getDefaultCell ().setHorizontalAlignment (Element.ALIGN_CENTER);

			table.addCell (me.createCell (activity, "Payment Receipt # :", false,
					false, PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, "XXXXX10", false, false, null));

			ReceiptPrinter.getInstance ();
			// The date pattern comes from setting 16659. An invalid pattern makes the
			// SimpleDateFormat constructor throw IllegalArgumentException, which the catch below
			// reports as message 1.
			SimpleDateFormat formatter =
					new SimpleDateFormat (ReceiptPrinter.getSetting (activity, 16659));
			table.addCell (me.createCell (activity, "Date & Time: ", false, false,
					PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, formatter.format (new Date (
					System.currentTimeMillis ())), false, false, null));

			table.addCell (me.createCell (activity, " ", false, false, null));
			table.addCell (me.createCell (activity, " ", false, false, null));

			table.addCell (me.createCell (activity, "Received From: ", false, false,
					PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, "Customer Name", false, false,
					null));
			// Cells fill each row left to right, so each pair is one row; the empty left cells
			// keep the address lines in the right column under the customer name.
			table.addCell (me.createCell (activity, "", false, false, null));
			table.addCell (me.createCell (activity, "Address Line1", false, false,
					null));
			table.addCell (me.createCell (activity, "", false, false, null));
			table.addCell (me.createCell (activity, "Address Line2", false, false,
					null));
			table.addCell (me.createCell (activity, " ", false, false, null));
			table.addCell (me.createCell (activity, "City , State", false, false,
					null));
			table.addCell (me.createCell (activity, " ", false, false, null));
			table.addCell (me.createCell (activity, "Country - Postal Code", false,
					false, null));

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

			table.addCell (me.createCell (activity, "Received Against Details:",
					false, false, PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, " ", false, false, null));

			document.add (table);

			document.add (new Paragraph (" "));

			// Eight columns whose widths sum to 100 (4+14+13+13+14+14+14+14), so each number is a
			// percentage of the table width.
			columnWidths = 8;
			table = new PdfPTable (columnWidths);
			int[] tw_3 =
			{ 4, 14, 13, 13, 14, 14, 14, 14 };

			table.setWidths (tw_3);
			table.setWidthPercentage (100);
			table.getDefaultCell ().setPadding (2);
			table.getDefaultCell ().setPaddingBottom (10);
			table.getDefaultCell ().setHorizontalAlignment (Element.ALIGN_CENTER);

			table.addCell (me.createCell (activity, " ", true, true, null));
			table.addCell (me.createCell (activity, "Bill #", true, true,
					PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, "Date", true, true,
					PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, "Due", true, true,
					PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, "Bill Amt", true, true,
					PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, "Pending Amt", true, true,
					PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, "Rcvd Amt", true, true,
					PdfUtils.getHeadingFont (activity)));
			table.addCell (me.createCell (activity, "Bal Amt", true, true,
					PdfUtils.getHeadingFont (activity)));

			ReceiptPrinter.getInstance ();
			SimpleDateFormat rowFormatter =
					new SimpleDateFormat (ReceiptPrinter.getSetting (activity, 16660));

			// Five rows of eight cells each, matching the column count so every row is complete.
			// The serial cell shows i + 1 (1 to 5), and both date cells show the current time in
			// the pattern from setting 16660.
			for (int i = 0; i < 5; i++)
			{
				table.addCell (me.createCell (activity, (i + 1) + "", false, true,
						null));
				table.addCell (me.createCell (activity, "xxx0", false, true, null));
				table.addCell (me.createCell (activity, rowFormatter.format (new Date (
						System.currentTimeMillis ())), false, true, null));
				table.addCell (me.createCell (activity, rowFormatter.format (new Date (
						System.currentTimeMillis ())), false, true, null));
				table.addCell (me.createCell (activity, me.formatAmount (0,
						me.decimalPlaces), false, true, null));
				table.addCell (me.createCell (activity, me.formatAmount (0,
						me.decimalPlaces), false, true, null));
				table.addCell (me.createCell (activity, me.formatAmount (0,
						me.decimalPlaces), false, true, null));
				table.addCell (me.createCell (activity, me.formatAmount (0,
						me.decimalPlaces), false, true, null));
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
			// Default cells here keep padding 2 on every side, without the bottom padding of 10
			// used in the tables above.
			table.getDefaultCell ().setHorizontalAlignment (Element.ALIGN_CENTER);

			table.addCell (me.createCell (activity, "Total Received: ", false,
					false, PdfUtils.getHeadingFont (activity)));
			ReceiptPrinter.getInstance ();
			// The text of setting 16645 comes first, then a space and the formatted amount.
			table.addCell (me.createCell (activity, ReceiptPrinter.getSetting (
					activity, 16645)
					+ " "
					+ me.formatAmount (0, me.decimalPlaces), false, true, null));
			table.addCell (me.createCell (activity, " ", false, false, null));
			table.addCell (me.createCell (activity, " ", false, false, null));

			table.addCell (me.createCell (activity, "Amount in Words:", false,
					false, PdfUtils.getHeadingFont (activity)));
			ReceiptPrinter.getInstance ();
			table.addCell (me.createCell (activity, ReceiptPrinter.getSetting (
					activity, 16645)
					+ " " + NumberFormatter.formatZero () + " only", false, false, null));
			table.addCell (me.createCell (activity, " ", false, false, null));
			table.addCell (me.createCell (activity, " ", false, false, null));

			// Twelve cells make six complete two-column rows.
			table.addCell (me.createCell (activity, "Description Space", false,
					false, null));
			table.addCell (me.createCell (activity, " ", false, false, null));
			table.addCell (me.createCell (activity, " ", false, false, null));
			table.addCell (me.createCell (activity, " ", false, false, null));

			document.add (table);

			document.add (new Paragraph (" "));

			// Closing writes the remaining content and fires onCloseDocument, which fills in the
			// page count; success is reported only after close returns.
			PdfUtils.addSignatureTable (activity, document);
			document.close ();

			statusMessage = Message.obtain (handler, 2);
			handler.sendMessage (statusMessage);
		} catch (Exception e)
		{
			// out may be null if the file never opened; both it and the target path go to
			// PdfUtils.discardPartial. The error text, which getMessage may return as null, is
			// kept on the shared printer and sent as the message object.
			PdfUtils.discardPartial (out, new File (folderPath, fileName));
			me.errorMessage = e.getMessage ();
			statusMessage = Message.obtain (handler, 1, me.errorMessage);
			handler.sendMessage (statusMessage);
		}

		return null;
	}
}
