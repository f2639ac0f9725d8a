/*
 * Builds a payment receipt PDF on an AsyncTask worker thread and reports progress through a
 * Handler. It sends message 0 at the start, 2 on success, and 1 with the error text on failure.
 * The constructor copies three settings into fields on the shared VoucherPrinter, and the row code
 * later reads printer.decimalPlaces from there. The page is laid out top to bottom as a header
 * table, a label table, a nine-column bill table and a totals table, followed by the remarks and a
 * signature table. The bill table is filled by querying the receipt's transaction rows and then
 * one bill per row. On an exception the partly written file is handed to PdfUtils.discardPartial.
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
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.OrderRecord;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.CommonUtils;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.util.storage.AmountInWords;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Raw AsyncTask, so params and result are plain Objects. The outcome reaches the caller only
 * through the handler.
 */
final class ReceiptPdfTask extends AsyncTask {

	/**
	 * The params are ignored. The result is always null, because buildReceipt returns null on both
	 * success and failure.
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		return buildReceipt();
	}

	private Activity activity;
	private String directory;
	private String fileName;
	private Handler handler;
	private OrderFormSettings item;
	final VoucherPrinter printer;

	/**
	 * Runs on the constructing thread. It writes settings into the printer's fields, so any other
	 * code using the same printer sees these values. Integer.parseInt throws NumberFormatException
	 * here, before the task runs, if the stored decimal-places setting is not an integer.
	 */
	ReceiptPdfTask(VoucherPrinter printer, Activity activity, OrderFormSettings item, String directory, String fileName, Handler handler) {
		this.printer = printer;

		this.activity = activity;
		this.directory = directory;
		this.fileName = fileName;
		this.handler = handler;
		this.item = item;

		printer.numberFormat = CommonUtils.getInstance().getSetting(activity, 16663);
		printer.layoutMode = CommonUtils.getInstance().getSetting(activity, 16668);
		printer.decimalPlaces = Integer.parseInt(CommonUtils.getInstance().getSetting(activity, 16690));
	}

	@SuppressWarnings("unchecked")
	private Void buildReceipt() {

		// Sent before the file is opened, so a UI can show progress even if creation fails right
		// away.
		Message msg = Message.obtain(handler, 0);
		handler.sendMessage(msg);

		// A4 page with margins of 60 left, 60 right, 100 top and 120 bottom, in points.
		Document document = new Document(PageSize.A4, 60, 60, 100, 120);

		PdfWriter writer;
		FileOutputStream out = null;

		try {
			// The path is built by plain concatenation. A missing directory makes this throw,
			// which lands in the outer catch with out still null.
			out = new FileOutputStream(directory + File.separator + fileName);
			writer = PdfWriter.getInstance(document, out);

			// The page event is registered before document.open() so that it also applies to the
			// first page.
			PdfPageDecorator event = new PdfPageDecorator(activity, true);
			writer.setPageEvent(event);

			document.open();

			// Boolean.parseBoolean is false for null or any text other than "true". When true, the
			// label is drawn at y 800 with no spacing. Otherwise a non-blank label is drawn at
			// 725, and two blank paragraphs push the flowing content below it.
			if (Boolean.parseBoolean(CommonUtils.getInstance().getSetting(activity, 12580)))
				PdfUtils.drawText(writer, CommonUtils.getInstance().getReceiptLabel(activity), 800);
			else if (CommonUtils.getInstance().getReceiptLabel(activity) != null && CommonUtils.getInstance().getReceiptLabel(activity).trim().length() > 0) {
				PdfUtils.drawText(writer, CommonUtils.getInstance().getReceiptLabel(activity), 725);
				document.add(new Paragraph(" "));
				document.add(new Paragraph(" "));
			}

			// The returned content byte is discarded.
			writer.getDirectContent();

			PdfPTable table = new PdfPTable(2);
			table.setWidths(new int[] { 50, 50 });
			table.setWidthPercentage(100);
			table.getDefaultCell().setPadding(2);
			table.getDefaultCell().setPaddingBottom(10);
			table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

			table.addCell(printer.createCell(activity, "Payment Receipt # :", false, false, PdfUtils.getHeadingFont(activity)));
			table.addCell(printer.createCell(activity, item.getDisplayName(), false, false, null));

			// The date pattern comes from settings. getUpdatedAt() is used as epoch milliseconds.
			SimpleDateFormat dateFormat = new SimpleDateFormat(CommonUtils.getInstance().getSetting(activity, 16659));
			table.addCell(printer.createCell(activity, "Date & Time: ", false, false, PdfUtils.getHeadingFont(activity)));
			table.addCell(printer.createCell(activity, dateFormat.format(new Date(item.getUpdatedAt())), false, false, null));

			table.addCell(printer.createCell(activity, " ", false, false, null));
			table.addCell(printer.createCell(activity, " ", false, false, null));

			table.addCell(printer.createCell(activity, "Received From: ", false, false, PdfUtils.getHeadingFont(activity)));
			table.addCell(printer.createCell(activity, item.getEmail(), false, false, null));

			// An empty left cell places the recipient under the email, so both read as the
			// "Received From" entry.
			table.addCell(printer.createCell(activity, " ", false, false, null));
			table.addCell(printer.createCell(activity, item.getRecipient(), false, false, null));

			table.addCell(printer.createCell(activity, "Status", false, false, PdfUtils.getHeadingFont(activity)));
			table.addCell(printer.createCell(activity, item.getExecuteLabel(), false, false, null));

			document.add(table);
			document.add(new Paragraph(" "));

			table = new PdfPTable(2);
			table.setWidths(new int[] { 50, 50 });
			table.setWidthPercentage(100);
			table.getDefaultCell().setPadding(2);
			table.getDefaultCell().setPaddingBottom(10);
			table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

			table.addCell(printer.createCell(activity, "Received Against Details:", false, false, PdfUtils.getHeadingFont(activity)));
			table.addCell(printer.createCell(activity, " ", false, false, null));

			document.add(table);
			document.add(new Paragraph(" "));

			// Widths are relative, so the serial column gets 4/100 of the width and each other
			// column gets 12/100.
			table = new PdfPTable(9);
			table.setWidths(new int[] { 4, 12, 12, 12, 12, 12, 12, 12, 12 });
			table.setWidthPercentage(100);
			table.getDefaultCell().setPadding(1);
			table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

			table.addCell(printer.createCell(activity, " ", true, true, null));
			table.addCell(printer.createCell(activity, "Bill #", true, true, PdfUtils.getHeadingFont(activity)));
			table.addCell(printer.createCell(activity, "Date", true, true, PdfUtils.getHeadingFont(activity)));
			table.addCell(printer.createCell(activity, "Due", true, true, PdfUtils.getHeadingFont(activity)));
			table.addCell(printer.createCell(activity, "Bill Amt", true, true, PdfUtils.getHeadingFont(activity)));
			table.addCell(printer.createCell(activity, "Pending Amt", true, true, PdfUtils.getHeadingFont(activity)));
			table.addCell(printer.createCell(activity, "Penalty/Disc Amt", true, true, PdfUtils.getHeadingFont(activity)));
			table.addCell(printer.createCell(activity, "Rcvd Amt", true, true, PdfUtils.getHeadingFont(activity)));
			table.addCell(printer.createCell(activity, "Bal Amt", true, true, PdfUtils.getHeadingFont(activity)));

			// Table 18 holds the receipt's transaction rows
			ArrayList list = null;
			// The exception is logged and rethrown into the outer catch. That removes the partial
			// file and sends message 1.
			try {
				DataManager db = DataManager.getInstance();
				list = db.getDatabase().queryRecords(activity, 18, null, "TRANSACTION_ID = "
						+ CommonUtils.getInstance().quote(item.getTitle()), null, null);
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}

			SimpleDateFormat timeFormat = new SimpleDateFormat(CommonUtils.getInstance().getSetting(activity, 16660));

			// A null or empty list leaves the table with only its header row.
			for (int k = 0; list != null && k < list.size(); k++) {

				OrderRecord transaction = (OrderRecord) list.get(k);

				// The serial number is 1-based, so the first row shows "1".
				PdfPCell cell = printer.createCell(activity, (k + 1) + "", false, true, null);
				cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				table.addCell(cell);

				cell = printer.createCell(activity, transaction.getNote(), false, true, null);
				cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				table.addCell(cell);

				// Table 15 holds the bills
				String[] attributes = new String[] { "BILL_DATE", "DUE_DATE", "BILL_AMOUNT", "BALANCE_AMOUNT" };
				// One bill query runs per transaction row, so n rows cost n + 1 queries in all.
				ArrayList billList = null;
				try {
					DataManager db = DataManager.getInstance();
					billList = db.getDatabase().queryRecords(activity, 15, attributes, "BILL_ID = "
							+ CommonUtils.getInstance().quote(transaction.getName()), null, null);
				} catch (Exception e) {
					e.printStackTrace();
					throw e;
				}

				// Only the first matching bill is used. With no match, get(0) throws, or a null
				// list throws NullPointerException, and the whole receipt fails through the outer
				// catch.
				Bill bill = (Bill) billList.get(0);

				// Stored date strings are parsed to milliseconds, then formatted with a second
				// pattern from settings that differs from the header's date pattern.
				table.addCell(printer.createCell(activity, timeFormat.format(new Date(CommonUtils.getInstance().parseDate(bill.getCardNumber()))), false, true, null));
				table.addCell(printer.createCell(activity, timeFormat.format(new Date(CommonUtils.getInstance().parseDate(bill.getCategory()))), false, true, null));

				// Columns are filled in header order: Bill Amt from the bill, Pending,
				// Penalty/Disc and Rcvd from the transaction, and Bal from the bill. Each is
				// right-aligned.
				cell = printer.createCell(activity, printer.formatAmount(bill.getTaxAmount(), printer.decimalPlaces) + "", false, true, null);
				cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				table.addCell(cell);

				cell = printer.createCell(activity, printer.formatAmount(transaction.getMinValue(), printer.decimalPlaces) + "", false, true, null);
				cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				table.addCell(cell);

				cell = printer.createCell(activity, printer.formatAmount(transaction.getMaxValue(), printer.decimalPlaces) + "", false, true, null);
				cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				table.addCell(cell);

				cell = printer.createCell(activity, printer.formatAmount(transaction.getRate(), printer.decimalPlaces) + "", false, true, null);
				cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				table.addCell(cell);

				cell = printer.createCell(activity, printer.formatAmount(bill.getDiscount(), printer.decimalPlaces) + "", false, true, null);
				cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				table.addCell(cell);

			}

			document.add(table);
			document.add(new Paragraph(" "));

			// Unlike the earlier two-column tables, this one sets no bottom padding.
			table = new PdfPTable(2);
			table.setWidths(new int[] { 50, 50 });
			table.setWidthPercentage(100);
			table.getDefaultCell().setPadding(2);
			table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

			table.addCell(printer.createCell(activity, "Total Received: ", false, false, PdfUtils.getHeadingFont(activity)));
			// Formatted with the same decimalPlaces as the row amounts, so the total matches their
			// precision.
			table.addCell(printer.createCell(activity, CommonUtils.getInstance().formatCurrencyWithPlaces(activity, item.getQuantityRatio(), printer.decimalPlaces), false,
					false, null));

			table.addCell(printer.createCell(activity, " ", false, false, null));
			table.addCell(printer.createCell(activity, " ", false, false, null));

			table.addCell(printer.createCell(activity, "Amount in Words:", false, false, PdfUtils.getHeadingFont(activity)));
			// The same amount is shown in words directly under the figure.
			table.addCell(printer.createCell(activity, AmountInWords.amountInWords(activity, item.getQuantityRatio()), false, false, null));

			// Two rows of blank cells act as vertical spacing before the remarks.
			table.addCell(printer.createCell(activity, " ", false, false, null));
			table.addCell(printer.createCell(activity, " ", false, false, null));

			table.addCell(printer.createCell(activity, " ", false, false, null));
			table.addCell(printer.createCell(activity, " ", false, false, null));

			document.add(table);

			document.add(new Paragraph(" "));
			document.add(new Paragraph(item.getRemarks()));
			document.add(new Paragraph(" "));

			// Added last, so the signature block follows the remarks in the flow.
			PdfUtils.addSignatureTable(activity, document);

			// The document is closed before message 2 is sent, so a receiver reacting to success
			// gets a finished file.
			document.close();
			msg = Message.obtain(handler, 2);
			handler.sendMessage(msg);

		} catch (Exception e) {
			// out may be null here if the stream could not be created.
			PdfUtils.discardPartial(out, new File(directory, fileName));
			// getMessage() may be null, and that null is what the receiver of message 1 gets as
			// its payload.
			printer.errorMessage = e.getMessage();
			msg = Message.obtain(handler, 1, printer.errorMessage);
			handler.sendMessage(msg);
		}

		return null;
	}

}
