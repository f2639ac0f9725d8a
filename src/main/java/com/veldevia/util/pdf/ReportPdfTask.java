/*
 * Builds a placeholder expense voucher PDF on a background thread, using the VoucherPrinter as
 * shared state for format settings and its cell and amount helpers. The constructor copies number
 * format, layout mode and decimal places from settings into that printer, so formatAmount already
 * sees them when doInBackground runs. The page is filled in order: a label/value header table, a
 * details line, a five-column table of five filler rows, a totals table and the signature block.
 * Any exception stops the build, passes the stream and file to PdfUtils.discardPartial and reports
 * the exception's message.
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
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.format.NumberFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Sample expense voucher (the layout of VoucherPdfTask with fixed text and zero amounts) written to
 * folderPath/fileName. Handler codes as in the other tasks: 0 start, 2 done, 1 with the error text.
 */
final class ReportPdfTask extends AsyncTask {
	final VoucherPrinter me;
	private Activity activity;
	private String folderPath;
	private String fileName;
	private Handler handler;

	ReportPdfTask(VoucherPrinter printer, Activity activity, String folderPath, String fileName, Handler handler) {
		this.me = printer;
		this.activity = activity;
		this.folderPath = folderPath;
		this.fileName = fileName;
		this.handler = handler;
		printer.numberFormat = ReceiptPrinter.getInstance().getSetting(activity, 16663);
		printer.layoutMode = ReceiptPrinter.getInstance().getSetting(activity, 16668);
		// parseInt runs in the constructor, so a non-numeric setting throws here, before the task
		// is started, and never reaches the error message path below.
		printer.decimalPlaces = Integer.parseInt(ReceiptPrinter.getInstance().getSetting(activity, 16690));
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		handler.sendMessage(Message.obtain(handler, 0));
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// iText margin order is left, right, top, bottom, in points.
		Document document = new Document(PageSize.A4, 60, 60, 100, 120);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(folderPath + File.separator + fileName);
			PdfWriter writer = PdfWriter.getInstance(document, out);
			writer.setPageEvent(new PdfPageDecorator(activity, true));
			document.open();
			// parseBoolean gives true only for "true" in any case; any other value, null included,
			// skips the heading text.
			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12580))) {
				PdfUtils.drawText(writer, "EXPENSE", 800);
			}
			// The pattern comes from settings; an invalid pattern throws IllegalArgumentException,
			// which the catch below reports like any other failure.
			SimpleDateFormat dateTime = new SimpleDateFormat(ReceiptPrinter.getInstance().getSetting(activity, 16659));
			PdfPTable table = twoColumns();
			addPair(table, "Expense Voucher # :", "XXXXX10");
			addPair(table, "Date & Time: ", dateTime.format(new Date(System.currentTimeMillis())));
			addPair(table, " ", " ");
			addPair(table, "Paid To: ", "Paid To Name");
			addPair(table, "Status", "<complete or pending or cancel>");
			document.add(table);
			document.add(new Paragraph(" "));

			table = twoColumns();
			addPair(table, "Details:", " ");
			document.add(table);
			document.add(new Paragraph(" "));

			table = new PdfPTable(5);
			// Widths are relative: they sum to 66, so the serial column gets about 6% of the width
			// and Description about 30%.
			table.setWidths(new int[] { 4, 14, 14, 20, 14 });
			table.setWidthPercentage(100);
			table.getDefaultCell().setPadding(2);
			table.getDefaultCell().setPaddingBottom(10);
			table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
			table.addCell(me.createCell(activity, " ", true, true, null));
			table.addCell(me.createCell(activity, "On Account of", true, true, PdfUtils.getHeadingFont(activity)));
			table.addCell(me.createCell(activity, "Voucher", true, true, PdfUtils.getHeadingFont(activity)));
			table.addCell(me.createCell(activity, "Description", true, true, PdfUtils.getHeadingFont(activity)));
			table.addCell(me.createCell(activity, "Amount", true, true, PdfUtils.getHeadingFont(activity)));
			// Each pass adds exactly five cells, one full row, so the table stays aligned for all
			// five sample rows.
			for (int i = 0; i < 5; i++) {
				PdfPCell serial = me.createCell(activity, (i + 1) + "", false, true, null);
				serial.setHorizontalAlignment(Element.ALIGN_RIGHT);
				table.addCell(serial);
				table.addCell(me.createCell(activity, "Expense Head", false, true, null));
				table.addCell(me.createCell(activity, "xxx0", false, true, null));
				table.addCell(me.createCell(activity, "Description", false, true, null));
				PdfPCell amount = me.createCell(activity, me.formatAmount(0, me.decimalPlaces), false, true, null);
				amount.setHorizontalAlignment(Element.ALIGN_RIGHT);
				table.addCell(amount);
			}
			document.add(table);
			document.add(new Paragraph(" "));

			String currency = ReceiptPrinter.getInstance().getSetting(activity, 16645);
			table = twoColumns();
			addPair(table, "Total Paid: ", currency + " " + me.formatAmount(0, me.decimalPlaces));
			addPair(table, " ", " ");
			addPair(table, "Amount in Words:", currency + " " + NumberFormatter.formatZero() + " only");
			addPair(table, " ", " ");
			document.add(table);
			document.add(new Paragraph(" "));

			PdfUtils.addSignatureTable(activity, document);
			document.close();
			// Sent only after close() has flushed the document, so the receiver sees a finished
			// file.
			handler.sendMessage(Message.obtain(handler, 2));
		} catch (Exception e) {
			// out is still null when opening the file failed, so discardPartial is handed a
			// possibly null stream.
			PdfUtils.discardPartial(out, new File(folderPath, fileName));
			me.errorMessage = e.getMessage();
			handler.sendMessage(Message.obtain(handler, 1, me.errorMessage));
		}
		return null;
	}

	private static PdfPTable twoColumns() throws Exception {
		PdfPTable table = new PdfPTable(2);
		// Two equal halves: labels on the left, values on the right.
		table.setWidths(new int[] { 50, 50 });
		table.setWidthPercentage(100);
		table.getDefaultCell().setPadding(2);
		table.getDefaultCell().setPaddingBottom(10);
		table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
		return table;
	}

	/** A heading label in the left column and its value in the right. */
	private void addPair(PdfPTable table, String label, String value) {
		// Labels use the heading font with no border flags; values pass null and take createCell's
		// default font.
		table.addCell(me.createCell(activity, label, false, false, PdfUtils.getHeadingFont(activity)));
		table.addCell(me.createCell(activity, value, false, false, null));
	}
}
