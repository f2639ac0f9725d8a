/*
 * Builds a PDF invoice for one bill on a background thread and reports progress to a Handler. The
 * constructor copies number format, layout mode and decimal places from ReceiptPrinter settings
 * into the owning VoucherPrinter. onPreExecute sends message 0, doInBackground calls
 * generateInvoicePdf, and onPostExecute sends 2 on success or 1 with the owner's error message.
 * generateInvoicePdf writes the sections in a fixed order: title, info table, optional bill-to
 * table, item table with a total row, totals, amount in words, optional tax break-up, footer text
 * and signature. ReceiptPrinter settings decide which columns and sections appear, and
 * VoucherPrinter builds the cells and formats the amounts.
 */
package com.veldevia.util.pdf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.util.storage.AmountInWords;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The class which gets invoked in the background to create the PDF Invoice.
 * 
 * @see {@link VoucherPrinter}
 * 
 */
final class PdfInvoiceTask extends AsyncTask
{

	/** The activity. */
	private Activity activity;

	/** The file name. */
	private String fileName;

	/** The directory. */
	private String directory;

	/** The bill. */
	private Bill bill;

	/** The handler. */
	private Handler handler;

	/** The message. */
	private Message message;

	/** The items. */
	private ArrayList items;
	
	/**
	 * The printer that started this task. The constructor writes its numberFormat, layoutMode and
	 * decimalPlaces fields. Its createCell, createColumnTable and formatAmount build the PDF
	 * content. On failure its errorMessage is set and then read by onPostExecute.
	 */
	final VoucherPrinter owner;

	/**
	 * Runs on the AsyncTask worker thread and ignores params. It returns the Boolean from
	 * generateInvoicePdf, which is true or false on every path that ends without a thrown Error.
	 */
	@Override
	protected final Object doInBackground(Object... params)
	{
		return generateInvoicePdf();
	}

	/**
	 * Runs on the UI thread after doInBackground and unboxes its Boolean result. Success sends
	 * what 2 with no payload. Failure sends what 1 with owner.errorMessage as obj. That message is
	 * whatever the caught exception carried and may be null.
	 */
	@Override
	protected final void onPostExecute(Object result)
	{
		if (((Boolean) result).booleanValue())
		{
			message = Message.obtain(handler, 2);
			handler.sendMessage(message);
		}
		else
		{
			message = Message.obtain(handler, 1, owner.errorMessage);
			handler.sendMessage(message);
		}
	}

	/**
	 * Instantiates a new pdf invoice task.
	 * 
	 * @param p
	 *            the owning printer
	 * @param activity
	 *            the activity
	 * @param bill
	 *            the bill
	 * @param directory
	 *            the directory
	 * @param fileName
	 *            the file name
	 * @param handler
	 *            the handler
	 */
	PdfInvoiceTask(VoucherPrinter p, Activity activity, Bill bill, String directory, String fileName, Handler handler)
	{
		// All settings are read here on the caller's thread, before execute() runs the task.
		owner = p;
		this.activity = activity;
		this.bill = bill;
		this.directory = directory;
		this.fileName = fileName;
		this.handler = handler;

		p.numberFormat = ReceiptPrinter.getInstance().getSetting(activity, 16663);

		p.layoutMode = ReceiptPrinter.getInstance().getSetting(activity, 16668);

		// Setting 16690 must parse as an int. Otherwise Integer.parseInt throws
		// NumberFormatException from the constructor, and no message is ever sent to the handler.
		p.decimalPlaces = (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(activity, 16690)));

	}

	/**
	 * Runs on the UI thread before the background work starts. It sends what 0 so the handler can
	 * show progress before message 1 or 2 arrives.
	 */
	@Override
	protected final void onPreExecute()
	{
		message = Message.obtain(handler, 0);
		handler.sendMessage(message);
	}

	/**
	 * Generate invoice pdf.
	 * 
	 * @return the boolean
	 */
	private Boolean generateInvoicePdf()
	{
		
		// A4 page with 40pt left and right margins, a 100pt top margin and a 120pt bottom margin.
		// The tall top and bottom margins leave space for absolute text and for the page
		// decorator.
		Document document = new Document(PageSize.A4, 40F, 40F, 100F, 120F);
		FileOutputStream out = null;

		try
		{
			// The output path is directory plus the platform separator plus fileName. For example,
			// "/sdcard/inv" and "b7.pdf" give "/sdcard/inv/b7.pdf" on Android.
			out = new FileOutputStream(String.valueOf(new StringBuilder(String.valueOf(directory))
					.append(File.separator)
					.append(fileName)));
			// The writer and its page event are attached before document.open(). This way
			// PdfPageDecorator also receives the events for the first page.
			PdfWriter writer = PdfWriter.getInstance(document, out);
			writer.setPageEvent(new PdfPageDecorator(activity, false));

			document.open();

			// When setting 12580 is true, the invoice label is drawn at absolute height 800 with
			// no blank check. Otherwise it is drawn lower, at 725, only when it is non-blank, and
			// two blank paragraphs push the flowing content below it.
			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12580)))
			{

				PdfUtils.drawText(writer, ReceiptPrinter.getInstance().getInvoiceLabel(activity), 800);
			}
			else
			{
				if (ReceiptPrinter.getInstance().getInvoiceLabel(activity) != null
						&& ReceiptPrinter.getInstance().getInvoiceLabel(activity).trim().length() > 0)
				{
					PdfUtils.drawText(writer, ReceiptPrinter.getInstance().getInvoiceLabel(activity), 725);
					document.add(new Paragraph(" "));
					document.add(new Paragraph(" "));
				}
			}

			// Two equal columns, so cells alternate label and value. Each pair of addCell calls
			// below forms one row.
			PdfPTable infoTable = new PdfPTable(2);
			infoTable.setWidths(new int[]
			{ 50, 50 });
			infoTable.setWidthPercentage(100F);
			infoTable.getDefaultCell().setPadding(2F);
			infoTable.getDefaultCell().setPaddingBottom(10F);
			infoTable.getDefaultCell().setHorizontalAlignment(1);

			// Line 1
			infoTable.addCell(owner.createCell(activity, "Invoice # : ", false, false, PdfUtils
					.getHeadingFont(activity)));

			// Line 2

			infoTable.addCell(owner.createCell(activity, bill.getBankCode(), false, false, PdfUtils
					.getBodyFont(activity)));

			// Line 3
			if (bill.getTag() != null && bill.getTag().length() > 0)
			{
				// The Order row appears only when getTag() is non-empty. Its value is "tag ,
				// status" when getStatus() is non-empty, or the tag alone otherwise.
				infoTable.addCell(owner.createCell(activity, "Order # : ", false, false, PdfUtils
						.getHeadingFont(activity)));

				PdfPCell cell = null;
				if (bill.getStatus() != null && bill.getStatus().length() > 0)
				{
					cell = owner.createCell(
							activity,
							String.valueOf(bill.getTag()) + " , " + bill.getStatus(),
							false,
							false,
							PdfUtils.getBodyFont(activity));
				}
				else
				{
					cell = owner.createCell(activity, bill.getTag(), false, false, PdfUtils
							.getBodyFont(activity));

				}

				infoTable.addCell(cell);
			}

			String dateFormat = null;
			String timeFormat = null;
			SimpleDateFormat sdf = null;
			SimpleDateFormat stf = null;

			// Date and time patterns come from settings 16659 and 16660. A null or invalid pattern
			// makes SimpleDateFormat throw, and the outer catch turns that into a failed invoice.
			dateFormat = ReceiptPrinter.getInstance().getSetting(activity, 16659);
			sdf = new SimpleDateFormat(dateFormat);
			timeFormat = ReceiptPrinter.getInstance().getSetting(activity, 16660);
			stf = new SimpleDateFormat(timeFormat);

			// Line 4

			infoTable.addCell(owner.createCell(activity, "Date & Time: ", false, false, PdfUtils
					.getHeadingFont(activity)));
			// The Date & Time value is parseDate(getCardNumber()), formatted with the date pattern
			// only.
			infoTable.addCell(owner.createCell(
					activity,
					String.valueOf(sdf.format(new Date(ReceiptPrinter.getInstance().parseDate(bill.getCardNumber())))),
					false,
					false,
					PdfUtils.getBodyFont(activity)));

			// Line5
			infoTable.addCell(owner.createCell(activity, "Type : ", false, false, PdfUtils
					.getHeadingFont(activity)));

			PdfPCell typecell = null;
			// Only an item count of exactly 2 prints "Credit". Any other value, for example 0 or
			// 1, prints "Cash".
			if (bill.getItemCount() == 2)
			{
				typecell = owner.createCell(activity, "Credit", false, false, null);
			}
			else
			{
				typecell = owner.createCell(activity, "Cash", false, false, null);
			}
			infoTable.addCell(typecell);

			infoTable.addCell(owner.createCell(activity, "Due: ", false, false, PdfUtils
					.getHeadingFont(activity)));
			// The Due value is parseDate(getCategory()), formatted with the time pattern held in
			// stf, not the date pattern.
			infoTable
					.addCell(owner.createCell(
							activity,
							String.valueOf(stf.format(new Date(ReceiptPrinter.getInstance().parseDate(bill
									.getCategory())))),
							false,
							false,
							null));

			infoTable.addCell(owner.createCell(activity, "Status", false, false, PdfUtils
					.getHeadingFont(activity)));
			infoTable.addCell(owner.createCell(activity, bill.getOwner(), false, false, null));

			document.add(infoTable);

			document.add(new Paragraph(" "));

			// Setting 12579 controls whether the two-column bill-to block is added at all. The
			// left column holds "Bill To :", getReceiptType() and getNote() in that order.
			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12579)))
			{
				PdfPTable billTable = new PdfPTable(2);
				billTable.setWidths(new int[]
				{ 50, 50 });
				billTable.setWidthPercentage(100F);
				billTable.getDefaultCell().setPadding(2F);
				billTable.getDefaultCell().setPaddingBottom(10F);
				billTable.getDefaultCell().setHorizontalAlignment(1);

				// Line 1
				billTable.addCell(owner.createCell(activity, "Bill To :", false, false, PdfUtils
						.getHeadingFont(activity)));
				// A null setting here makes equals throw NullPointerException. The outer catch
				// turns that into a failed invoice.
				String line2Mode = ReceiptPrinter.getInstance().getSetting(activity, 16662);

				// Mode "2" always blanks the right column. Mode "1" blanks it only when note2
				// equals the reference, and in that mode getNote() must be non-null. Any other
				// value shows the ship-to data.
				if (line2Mode.equals("2"))
				{
					billTable.addCell(owner.createCell(activity, " ", false, false, null));
				}
				else if (line2Mode.equals("1") && bill.getNote().equals(bill.getReference()))
				{
					billTable.addCell(owner.createCell(activity, " ", false, false, null));
				}
				else
				{
					billTable.addCell(owner.createCell(activity, "Ship To :", false, false, PdfUtils
							.getHeadingFont(activity)));
				}
				// Line 2

				billTable.addCell(owner.createCell(activity, bill.getReceiptType(), false, false, null));

				// Line 3
				if (line2Mode.equals("2"))
				{
					billTable.addCell(owner.createCell(activity, " ", false, false, null));
				}
				else if (line2Mode.equals("1") && bill.getNote().equals(bill.getReference()))
				{
					billTable.addCell(owner.createCell(activity, " ", false, false, null));
				}
				else
				{
					billTable.addCell(owner.createCell(activity, bill.getReceiptType(), false, false, null));
				}

				// Line 4

				billTable.addCell(owner.createCell(activity, bill.getNote(), false, false, null));

				// Line5

				if (line2Mode.equals("2"))
				{
					billTable.addCell(owner.createCell(activity, " ", false, false, null));
				}
				else if (line2Mode.equals("1") && bill.getNote().equals(bill.getReference()))
				{
					billTable.addCell(owner.createCell(activity, " ", false, false, null));
				}
				else
				{
					billTable.addCell(owner.createCell(activity, bill.getReference(), false, false, null));

				}

				document.add(billTable);

			}

			document.add(new Paragraph(" "));

			// The column count comes from createColumnTable. The header, every item row and the
			// total row each add 5 base cells. Setting 8507 adds 1, 8476 adds 1, 8477 adds 1,
			// 12578 adds 2 and 12577 adds 2, so every row fills exactly one table row when those
			// settings agree with the column table.
			PdfPTable itemTable = owner.createColumnTable(activity);

			itemTable.setWidthPercentage(100F);
			itemTable.getDefaultCell().setPadding(1F);
			itemTable.getDefaultCell().setPaddingBottom(10F);
			itemTable.getDefaultCell().setHorizontalAlignment(1);

			// Header
			itemTable.addCell(owner.createCell(activity, "", true, true, null));

			itemTable.addCell(owner.createCell(activity, "Cmdty", true, true, PdfUtils.getHeadingFont(activity)));

			// The header order fixes the column order: index, Cmdty, Description, Qty, Price Unit,
			// Unit Price, MRP, Disc %/Disc Amt, Tax %/Tax Amt, Gross. The row and total code below
			// must add cells in this same order.
			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8507)))
			{
				itemTable.addCell(owner.createCell(activity, "Description", true, true, PdfUtils
						.getHeadingFont(activity)));
			}

			itemTable.addCell(owner.createCell(activity, "Qty", true, true, PdfUtils.getHeadingFont(activity)));

			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8476)))
			{

				itemTable.addCell(owner.createCell(activity, "Price Unit", true, true, PdfUtils
						.getHeadingFont(activity)));
			}

			itemTable.addCell(owner.createCell(activity, "Unit Price", true, true, PdfUtils
					.getHeadingFont(activity)));

			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8477)))
			{
				itemTable.addCell(owner.createCell(activity, "MRP", true, true, PdfUtils.getHeadingFont(activity)));
			}

			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12578)))
			{
				itemTable.addCell(owner.createCell(activity, "Disc %", true, true, PdfUtils
						.getHeadingFont(activity)));
				itemTable.addCell(owner.createCell(activity, "Disc Amt", true, true, PdfUtils
						.getHeadingFont(activity)));
			}

			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12577)))
			{
				itemTable.addCell(owner.createCell(activity, "Tax %", true, true, PdfUtils
						.getHeadingFont(activity)));
				itemTable.addCell(owner.createCell(activity, "Tax Amt", true, true, PdfUtils
						.getHeadingFont(activity)));

			}

			itemTable.addCell(owner.createCell(activity, "Gross", true, true, PdfUtils
					.getHeadingFont(activity)));

			// Fetches the bill's line items from table code 16, filtered on BILL_ID equal to the
			// quoted getChequeNo(). Rows come back ordered by SALE_SERVICE_TYPE, so the printed
			// row numbers follow that order.
			try
			{
				// A failed query is logged and fails the whole invoice.
				items = DataManager
						.getInstance()
						.getDatabase()
						.queryRecords(
								activity,
								16,
								null,
								String.valueOf("BILL_ID = "
										+ ReceiptPrinter.getInstance().quote(bill.getChequeNo())),
								null,
								"SALE_SERVICE_TYPE ASC");
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Rethrowing sends control to the outer catch. There the partial file is handed to
				// discardPartial and the exception message becomes owner.errorMessage.
				throw e;
			}

			// Rows

			if (items != null && items.size() > 0)
			{
				ProductInfo2 productInfo = null;

				for (int i = 0; i < items.size(); i++)
				{
					productInfo = (ProductInfo2) items.get(i);

					// Row numbers are 1-based with a leading space and right-aligned, so the third
					// item shows " 3".
					PdfPCell incell = owner.createCell(activity, " " + (i + 1), false, true, null);
					incell.setHorizontalAlignment(2);
					itemTable.addCell(incell);

					itemTable
							.addCell(owner.createCell(activity, " " + productInfo.getFinish(), false, true, null));

					if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8507)))
					{
						itemTable.addCell(owner.createCell(
								activity,
								productInfo.getDescription(),
								false,
								true,
								PdfFonts.FONT_10));
					}

					// With setting 8476 on, quantity and price unit get separate cells. With it
					// off, they share one cell. For example, a length of 3 and a price unit of kg
					// give " 3 kg".
					if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8476)))
					{

						incell = owner.createCell(activity, "" + productInfo.getLength(), false, true, null);
						incell.setHorizontalAlignment(2);
						itemTable.addCell(incell);
						incell = owner
								.createCell(activity, "" + productInfo.getPriceUnit(), false, true, null);
						incell.setHorizontalAlignment(2);
						itemTable.addCell(incell);
					}
					else
					{
						incell = owner.createCell(
								activity,
								" " + productInfo.getLength() + " " + productInfo.getPriceUnit(),
								false,
								true,
								null);
						incell.setHorizontalAlignment(2);
						itemTable.addCell(incell);
					}

					// The Unit Price column shows getMaxLoad(), rounded through formatAmount to
					// the decimal places read in the constructor.
					incell = owner.createCell(
							activity,
							String.valueOf(owner.formatAmount(
									productInfo.getMaxLoad(),
									owner.decimalPlaces)),
							false,
							true,
							null);
					incell.setHorizontalAlignment(2);
					itemTable.addCell(incell);

					if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8477)))
					{
						incell = owner
								.createCell(activity, String.valueOf(owner.formatAmount(
										productInfo.getAverageCost(),
										owner.decimalPlaces)), false, true, null);
						incell.setHorizontalAlignment(2);
						itemTable.addCell(incell);
					}

					// The discount pair shows getVolume() as the rate and getWeightKg() as the
					// amount. The tax pair below shows getWidth() and getDepth() the same way.
					if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12578)))
					{
						incell = owner
								.createCell(activity, " " + productInfo.getVolume(), false, true, null);
						incell.setHorizontalAlignment(2);
						itemTable.addCell(incell);

						incell = owner.createCell(activity, String.valueOf(owner.formatAmount(
								productInfo.getWeightKg(),
								owner.decimalPlaces)), false, true, null);
						incell.setHorizontalAlignment(2);
						itemTable.addCell(incell);
					}

					if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12577)))
					{
						incell = owner.createCell(activity, " " + productInfo.getWidth(), false, true, null);
						incell.setHorizontalAlignment(2);
						itemTable.addCell(incell);

						incell = owner.createCell(activity, String.valueOf(owner.formatAmount(
								productInfo.getDepth(),
								owner.decimalPlaces)), false, true, null);
						incell.setHorizontalAlignment(2);
						itemTable.addCell(incell);
					}

					// The Gross column shows each item's getAmount().
					incell = owner
							.createCell(activity, String.valueOf(owner.formatAmount(
									productInfo.getAmount(),
									owner.decimalPlaces)), false, true, null);
					incell.setHorizontalAlignment(2);
					itemTable.addCell(incell);

				}
			}

			// Total Row
			itemTable.addCell(owner.createCell(activity, "", true, true, null));
			// Count of item rows, or 0 when the query returned nothing.
			itemTable.addCell(owner.createCell(activity, (items != null ? items.size() : 0) + "", true, true, null));
			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8507)))
			{
				itemTable.addCell(owner.createCell(activity, "", true, true, null));
			}
			PdfPCell pfCell = owner.createCell(activity, "", true, true, null);
			pfCell.setHorizontalAlignment(2);
			itemTable.addCell(pfCell);

			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8476)))
			{
				PdfPCell pfCell1 = owner.createCell(activity, "", true, true, null);
				pfCell1.setHorizontalAlignment(2);
				itemTable.addCell(pfCell1);
			}

			itemTable.addCell(owner.createCell(activity, "", true, true, null));

			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8477)))
			{
				itemTable.addCell(owner.createCell(activity, "", true, true, null));
			}

			// In the total row, the Disc Amt column shows bill.getTotal() and the Tax Amt column
			// shows bill.getPaidAmount(). All other optional columns get blank cells so the
			// columns stay aligned.
			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12578)))
			{
				itemTable.addCell(owner.createCell(activity, "", true, true, null));

				PdfPCell pfCell2 = owner
						.createCell(activity, owner.formatAmount(bill.getTotal(), owner.decimalPlaces), true, true, null);
				pfCell2.setHorizontalAlignment(2);
				itemTable.addCell(pfCell2);
			}

			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12577)))
			{
				itemTable.addCell(owner.createCell(activity, "", true, true, null));
				PdfPCell pfCell3 = owner
						.createCell(activity, owner.formatAmount(bill.getPaidAmount(), owner.decimalPlaces), true, true, null);
				pfCell3.setHorizontalAlignment(2);
				itemTable.addCell(pfCell3);
			}

			// Gross total, computed as getTaxAmount() + getWeight().
			PdfPCell pfCell4 = owner.createCell(activity, owner.formatAmount(
					bill.getTaxAmount() + bill.getWeight(),
					owner.decimalPlaces), true, true, null);
			pfCell4.setHorizontalAlignment(2);
			itemTable.addCell(pfCell4);

			document.add(itemTable);

			document.add(new Paragraph(" "));

			// Sub Total, Bill Discount, Round Off & Grand Total

			PdfPTable totalTable = new PdfPTable(2);
			totalTable.setWidths(new int[]
			{ 50, 50 });
			totalTable.setWidthPercentage(50F);
			totalTable.getDefaultCell().setPadding(1F);
			totalTable.getDefaultCell().setPaddingBottom(10F);
			totalTable.getDefaultCell().setPaddingTop(50F);
			totalTable.getDefaultCell().setHorizontalAlignment(0);

			// Line 1
			totalTable.addCell(owner.createCell(activity, "Sub Total ", true, true, PdfUtils
					.getHeadingFont(activity)));
			// Sub Total is getTaxAmount() + getWeight() - getRate(); for example 118 + 10 -
			// 0.5 gives 127.5.
			PdfPCell valueCell = owner.createCell(activity, owner.formatAmount(
					(bill.getTaxAmount() + bill.getWeight()) - bill.getRate(),
					owner.decimalPlaces), false, true, null);
			valueCell.setHorizontalAlignment(2);
			totalTable.addCell(valueCell);

			// The Bill Discount row, shown when setting 12578 is true, prints getWeight(). This is
			// the same value added into the gross and sub totals.
			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12578)))
			{
				totalTable.addCell(owner.createCell(activity, "Bill Discount ", true, true, PdfUtils
						.getHeadingFont(activity)));
				PdfPCell valueCell2 = owner.createCell(
						activity,
						owner.formatAmount(bill.getWeight(), owner.decimalPlaces),
						false,
						true,
						null);
				valueCell2.setHorizontalAlignment(2);
				totalTable.addCell(valueCell2);
			}

			// The Round Off row is skipped when getRate() is exactly zero. A rate of 0.5 prints a
			// row with 0.5 formatted to the configured decimal places.
			if (bill.getRate() != 0)
			{
				totalTable.addCell(owner.createCell(activity, "Round Off Amt ", true, true, PdfUtils
						.getHeadingFont(activity)));
				PdfPCell valueCell3 = owner.createCell(
						activity,
						owner.formatAmount(bill.getRate(), owner.decimalPlaces),
						false,
						true,
						null);
				valueCell3.setHorizontalAlignment(2);
				totalTable.addCell(valueCell3);
			}

			// With getTaxAmount() 118, getWeight() 10 and getRate() 0.5, the gross cell shows 128,
			// the sub total 127.5 and the grand total 118.
			totalTable.addCell(owner.createCell(activity, "Grand Total ", true, true, PdfUtils
					.getHeadingFont(activity)));
			// The grand total and the amount in words both come from getTaxAmount().
			PdfPCell valueCell4 = owner.createCell(activity, owner.formatAmount(
					bill.getTaxAmount(),
					owner.decimalPlaces), false, true, null);
			valueCell4.setHorizontalAlignment(2);
			totalTable.addCell(valueCell4);

			document.add(totalTable);

			document.add(new Paragraph(" "));

			// Amount In Words
			PdfPTable wordTable = new PdfPTable(2);
			wordTable.setWidths(new int[]
			{ 25, 75 });
			wordTable.setWidthPercentage(100F);
			wordTable.getDefaultCell().setPadding(1F);
			wordTable.getDefaultCell().setPaddingBottom(10F);
			wordTable.getDefaultCell().setHorizontalAlignment(1);

			// Line 1
			wordTable.addCell(owner.createCell(activity, "Amount In Words:", false, false, PdfUtils
					.getHeadingFont(activity)));
			wordTable.addCell(owner.createCell(
					activity,
					AmountInWords.amountInWords(activity, bill.getTaxAmount()),
					false,
					false,
					PdfUtils.getHeadingFont(activity)));
			document.add(wordTable);

			document.add(new Paragraph(" "));

			// Tax break-up per tax registration id

			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8467)))
			{
				// generate Select query for getting tax detail
				StringBuffer taxSql = new StringBuffer();
				// The same array names the selected columns and is passed to readTaxes. The SELECT
				// list is built from tFields in index order, so the two always agree on column
				// order.
				String tFields[] =
				{ "TAX_AMOUNT", "TAX_AUTHORITY_DISPLAY_NAME", "TAX_REG_ID", "CLIENT_TAX_ID" };
				// The token closes the SUM( opened just before the first field, giving SUM(
				// table.TAX_AMOUNT ).
				String token = " )";
				// The query sums TAX_AMOUNT per TAX_REG_ID for this bill. It leaves out rows whose
				// TAX_NAME equals the quoted "None", so each returned row is one tax registration
				// with its total.
				taxSql
						.append("SELECT ")
						.append(" SUM( ")
						.append(
								String.valueOf(new StringBuilder(String
										.valueOf(DataTableNames.getTableName(16))).append(".").append(
										tFields[0])))
						.append(token)
						.append(",")
						.append(
								String.valueOf(new StringBuilder(String
										.valueOf(DataTableNames.getTableName(16))).append(".").append(
										tFields[1])))
						.append(",")
						.append(
								String.valueOf(new StringBuilder(String
										.valueOf(DataTableNames.getTableName(16))).append(".").append(
										tFields[2])))
						.append(",")
						.append(
								String.valueOf(new StringBuilder(String
										.valueOf(DataTableNames.getTableName(16))).append(".").append(
										tFields[3])))
						.append(" FROM ")
						.append(DataTableNames.getTableName(16))
						.append(" WHERE ")
						.append("BILL_ID")
						.append(" = ")
						.append(ReceiptPrinter.getInstance().quote(bill.getChequeNo()))
						.append(" AND ")
						.append("TAX_NAME")
						.append(" <> ")
						.append(ReceiptPrinter.getInstance().quote("None"))
						.append(" GROUP BY ")
						.append(
								String.valueOf(new StringBuilder(String
										.valueOf(DataTableNames.getTableName(16))).append(".TAX_REG_ID")));
				String tSql = taxSql.toString();

				ArrayList taxInfoArrList = DataManager
						.getInstance()
						.getDatabase().readTaxes(tSql, tFields);

				// Five columns with relative widths 5, 30, 25, 25 and 15. The header row holds a
				// blank, authority, tax id, customer tax id, and "Amount " followed by the
				// currency symbol.
				if (taxInfoArrList != null && taxInfoArrList.size() > 0)
				{
					PdfPTable taxTable = new PdfPTable(5);
					taxTable.setWidths(new int[]
					{ 5, 30, 25, 25, 15 });
					taxTable.setWidthPercentage(100F);
					taxTable.getDefaultCell().setHorizontalAlignment(1);

					taxTable.addCell(owner.createCell(activity, " ", false, true, null));
					taxTable.addCell(owner.createCell(activity, "Tax Authority ", false, true, null));
					taxTable.addCell(owner.createCell(activity, "TAX ID", false, true, null));
					taxTable.addCell(owner.createCell(activity, "Customer Tax ID", false, true, null));
					taxTable.addCell(owner.createCell(
							activity,
							"Amount " + ReceiptPrinter.getInstance().getCurrencySymbol(activity),
							false,
							true,
							null));

					if (taxInfoArrList != null)
					{
						for (int i = 0; i < taxInfoArrList.size(); i++)
						{
							// Each tax row comes back as a ProductInfo2. The summed TAX_AMOUNT is
							// read through getDepth().
							ProductInfo2 taxIfoBean = (ProductInfo2) taxInfoArrList.get(i);
							taxTable.addCell(owner.createCell(
									activity,
									String.valueOf(i + 1),
									false,
									true,
									null));
							taxTable.addCell(owner.createCell(
									activity,
									taxIfoBean.getTaxAuthorityDisplayName(),
									false,
									true,
									null));
							taxTable.addCell(owner.createCell(
									activity,
									taxIfoBean.getTaxRegId(),
									false,
									true,
									null));

							// A missing client tax id, whether null or the literal text "null" in
							// any letter case, prints as an empty cell so the row keeps five
							// cells.
							if (taxIfoBean.getClientTaxId() == null
									|| "null".equalsIgnoreCase(taxIfoBean.getClientTaxId()))
							{
								taxTable.addCell(owner.createCell(activity, "", false, true, null));
							}
							else
							{
								taxTable.addCell(owner.createCell(
										activity,
										taxIfoBean.getClientTaxId(),
										false,
										true,
										null));
							}

							// Reuses the pfCell variable from the total row. That cell was already
							// added to itemTable, so only the new cell goes into taxTable.
							pfCell = owner.createCell(
									activity,
									owner.formatAmount(taxIfoBean.getDepth(), owner.decimalPlaces),
									false,
									true,
									null);
							pfCell.setHorizontalAlignment(2);
							taxTable.addCell(pfCell);
						}
					}

					document.add(taxTable);

				}
			}

			// The footer adds up to three optional texts, each after a blank line: getBankName()
			// when non-empty, setting 1032 when non-blank, and setting 16664 when setting 8472 is
			// true.
			if (bill.getBankName() != null && bill.getBankName().length() > 0)
			{
				document.add(new Paragraph(" "));
				document.add(new Paragraph(String.valueOf(bill.getBankName())));
			}

			if (ReceiptPrinter.getInstance().getSetting(activity, 1032) != null
					&& !ReceiptPrinter.getInstance().getSetting(activity, 1032).trim().equals(""))
			{
				document.add(new Paragraph(" "));
				document.add(new Paragraph(ReceiptPrinter.getInstance().getSetting(activity, 1032)));
			}

			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8472)))
			{
				document.add(new Paragraph(" "));
				document.add(new Paragraph(ReceiptPrinter.getInstance().getSetting(activity, 16664)));
			}

			document.add(new Paragraph(" "));

			// Add Signature & Authorization
			PdfUtils.addSignatureTable(activity, document);

			// Closing finishes and writes the PDF. Any exception before this point reaches the
			// catch, so a true result means every section was added and the document closed.
			document.close();

		}
		catch (Exception e)
		{
			e.printStackTrace();
			// The open stream and the target file are passed to discardPartial. Then the exception
			// message, possibly null, is stored for onPostExecute.
			PdfUtils.discardPartial(out, new File(directory, fileName));
			owner.errorMessage = e.getMessage();
			return Boolean.valueOf(false);
		}

		return Boolean.valueOf(true);
	}

}
