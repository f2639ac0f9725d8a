/*
 * Builds an A4 invoice PDF for one order on a background thread and reports progress to a Handler.
 * The constructor copies the number format, layout mode and decimal places from ReceiptPrinter
 * settings into the shared VoucherPrinter, whose createCell, createColumnTable and formatAmount
 * then shape every table. buildPdf adds content in this order: an optional order label, an order
 * info table, an optional bill/ship table, the item table with a totals footer row, a totals
 * block, the amount in words, an optional tax summary, optional notes and a signature table.
 * Boolean settings, read from ReceiptPrinter each time they are needed, decide which columns and
 * sections appear. The Handler gets what 0 before the work, then 2 on success or 1 with the error
 * text on failure.
 */
package com.veldevia.util.pdf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.veldevia.db.DataTableNames;
import com.veldevia.db.items.ItemCatalogEntry;
import com.veldevia.db.items.Order;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.AmountInWords;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Final and package-private, so only code in this package can subclass-free create it; the caller
 * passes in its VoucherPrinter, which this task changes in the constructor and again on failure.
 */
final
class InvoicePdfTask extends AsyncTask
{
	/**
	 * Shared formatter and cell factory; its errorMessage field carries the failure text from
	 * buildPdf to onPostExecute.
	 */
	final VoucherPrinter renderer;
	private Activity activity;
	private Order order;
	private String directory;
	private String fileName;
	private Handler handler;
	/**
	 * Line-item rows loaded by buildPdf; the footer item count treats a null list as 0.
	 */
	private ArrayList items;
	/**
	 * Holds the most recently obtained message; each callback replaces it before sending.
	 */
	private Message message;
	
	/**
	 * Runs on the AsyncTask worker thread; the parameters are ignored and the Boolean from
	 * buildPdf is passed unchanged to onPostExecute.
	 */
	@Override
	protected final Object doInBackground(Object... params)
	{
		return buildPdf();
	}
	
	/**
	 * Runs on the UI thread; buildPdf only returns Boolean.valueOf results, so the cast holds and
	 * is never applied to null.
	 */
	@Override
	protected final void onPostExecute(Object result)
	{
		if (((Boolean) result).booleanValue())
		{
			// Success sends what 2 with no payload.
			message = Message.obtain(handler,2);
			handler.sendMessage(message);
		}
		else
		{
			// Failure sends what 1 with renderer.errorMessage in obj; that text comes from the
			// exception's getMessage and can be null.
			message = Message.obtain(handler,1,renderer.errorMessage);
			handler.sendMessage(message);
		}
	}
	
	/**
	 * Stores the targets and the handler, then loads three settings into the printer before any
	 * rendering. The decimal-places setting must parse as an integer; otherwise Integer.parseInt
	 * throws NumberFormatException here, on the caller's thread, before the task can run.
	 */
	InvoicePdfTask(VoucherPrinter printer,Activity activity1,Order order1,String directory1,String fileName1,Handler handler1)
	{
		super();
		renderer = printer;
		activity = activity1;
		order = order1;
		directory = directory1;
		fileName = fileName1;
		handler = handler1;
		ReceiptPrinter receiptprinter = ReceiptPrinter.getInstance();
		printer.numberFormat = receiptprinter.getSetting(activity1,16663);
		receiptprinter = ReceiptPrinter.getInstance();
		printer.layoutMode = receiptprinter.getSetting(activity1,16668);
		receiptprinter = ReceiptPrinter.getInstance();
		printer.decimalPlaces = Integer.parseInt(receiptprinter.getSetting(activity1,16690));
	}
	
	
	/**
	 * Runs on the UI thread before the background work, so the handler always sees what 0 before
	 * either 1 or 2.
	 */
	@Override
	protected final void onPreExecute(){
		message = Message.obtain(handler,0);
		handler.sendMessage(message);
	}
	
	
	/**
	 * Builds the whole PDF in one pass and reports the outcome as a Boolean rather than throwing;
	 * any exception, including the rethrown item-query failure, ends up in the final catch.
	 * Sections are added in reading order because the document writes its content in sequence
	 * between open and close.
	 */
	private Boolean buildPdf()
	{
		FileOutputStream fileoutputstream = null;
		Rectangle rectangle = PageSize.A4;
		// A4 page with margins of 40 on the left and right, 100 at the top and 120 at the bottom,
		// given in the order Document takes them.
		Document document = new Document(rectangle,40F,40F,100F,120F);	
		try
		{
			// The path is directory + separator + fileName; the failure path builds the same path
			// with new File(directory, fileName) so that discardPartial gets the right file.
			String file = (new StringBuilder(String.valueOf(directory))).append(File.separator).append(fileName).toString();	
			fileoutputstream = new FileOutputStream(file);
			PdfWriter pdfwriter = PdfWriter.getInstance(document,fileoutputstream);
			// The page decorator is registered before document.open so its page events fire from
			// the first page onward.
			PdfPageDecorator pdfpagedecorator = new PdfPageDecorator(activity,false);
			pdfwriter.setPageEvent(pdfpagedecorator);
			document.open();		
			PdfPTable infoTable;
			PdfPTable billTable;
			PdfPCell cell;
			PdfPTable itemTable;
			PdfPCell pdfpcell;
			
			// When setting 12580 is true, the order label is drawn with 800, even if it is blank.
			// Otherwise a non-blank label is drawn with 725, followed by two blank paragraphs in
			// the flow. A null or blank label draws nothing.
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12580))){
				
					PdfUtils.drawText(pdfwriter,ReceiptPrinter.getInstance().getOrderLabel(activity),800);
					
				
			}else if(ReceiptPrinter.getInstance().getOrderLabel(activity)!=null && ReceiptPrinter.getInstance().getOrderLabel(activity).trim().length()>0){
				PdfUtils.drawText(pdfwriter,ReceiptPrinter.getInstance().getOrderLabel(activity),725);
				document.add(new Paragraph(" "));
				document.add(new Paragraph(" "));
				
			}
			
			
			// Two equal columns filled left to right, so each heading is followed by its value and
			// the cells form four label/value rows.
			infoTable = new PdfPTable(2);
			infoTable.setWidths(new int[] {
				50, 50
			});
			infoTable.setWidthPercentage(100F);
			infoTable.getDefaultCell().setPadding(2F);
			infoTable.getDefaultCell().setPaddingBottom(10F);
			infoTable.getDefaultCell().setHorizontalAlignment(1);
			// The order number comes from getRouteCode and the Customer PO from getExtra4.
			infoTable.addCell(VoucherPrinter.createCell(renderer, activity, "Order # : ", false, false, PdfUtils.getHeadingFont(activity)));
			infoTable.addCell(VoucherPrinter.createCell(renderer, activity, order.getRouteCode(), false, false, PdfUtils.getBodyFont(activity)));
			infoTable.addCell(VoucherPrinter.createCell(renderer, activity, "Customer PO# : ", false, false, PdfUtils.getHeadingFont(activity)));
			infoTable.addCell(VoucherPrinter.createCell(renderer, activity, order.getExtra4(), false, false, PdfUtils.getBodyFont(activity)));
			
			// The date pattern comes from setting 16659; an invalid pattern makes SimpleDateFormat
			// throw IllegalArgumentException, which fails the invoice through the outer catch.
			String date = ReceiptPrinter.getInstance().getSetting(activity, 16659);
			SimpleDateFormat dateformat = new SimpleDateFormat(date);
			String time = ReceiptPrinter.getInstance().getSetting(activity, 16660);
			SimpleDateFormat timeformat = new SimpleDateFormat(time);
			infoTable.addCell(VoucherPrinter.createCell(renderer, activity, "Date & Time: ", false, false, PdfUtils.getHeadingFont(activity)));
			// The order date is stored in getNotes; parseDate turns it into epoch milliseconds for
			// Date, and the date pattern is then applied.
			String orderDate = dateformat.format(new Date(ReceiptPrinter.getInstance().parseDate(order.getNotes())));
			infoTable.addCell(VoucherPrinter.createCell(renderer, activity, orderDate, false, false, PdfUtils.getBodyFont(activity)));
			
			infoTable.addCell(VoucherPrinter.createCell(renderer, activity, "Status", false, false, PdfUtils.getHeadingFont(activity)));
			infoTable.addCell(VoucherPrinter.createCell(renderer, activity, order.getEmail(),false, false, null));
			document.add(infoTable);
			document.add(new Paragraph(" "));	
// Setting 12579 gates the whole bill/ship block; when it is off, the item table follows the info
// table after two blank paragraphs.
if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12579))){
			
			billTable = new PdfPTable(2);
			billTable.setWidths(new int[] {50, 50});		
			billTable.setWidthPercentage(100F);
			billTable.getDefaultCell().setPadding(2F);
			billTable.getDefaultCell().setPaddingBottom(10F);
			billTable.getDefaultCell().setHorizontalAlignment(1);
			billTable.addCell(VoucherPrinter.createCell(renderer, activity, "To :", false, false, PdfUtils.getHeadingFont(activity)));
			
			// shipParty, from setting 16662, decides the right-hand column. "2" always blanks it,
			// "1" blanks it only when getExtra1 equals getExtra2, and any other value shows the
			// ship-to details. The same test repeats for all three rows, so the right column is
			// either blank throughout or filled throughout. Example: shipParty "1", extra1 "A",
			// extra2 "B" gives Ship To :, the route name and B.
			String shipParty=ReceiptPrinter.getInstance().getSetting(activity, 16662);
			if (shipParty.equals("2"))
			{
				billTable.addCell(VoucherPrinter.createCell(renderer, activity, " ", false, false, null));
			}
			else if (shipParty.equals("1") && order.getExtra1().equals(order.getExtra2()))
			{
				billTable.addCell(VoucherPrinter.createCell(renderer, activity, " ", false, false,null));
			}
			else
			{
				billTable.addCell(VoucherPrinter.createCell(renderer, activity, "Ship To :", false, false, PdfUtils.getHeadingFont(activity)));
			}
			// The left column holds the route name, then getExtra1; a filled right column repeats
			// the route name and then shows getExtra2.
			billTable.addCell(VoucherPrinter.createCell(renderer, activity, order.getRouteName(),false, false, null));
			
			if (shipParty.equals("2"))
			{
				billTable.addCell(VoucherPrinter.createCell(renderer, activity, " ", false, false, null));
			}
			else if (shipParty.equals("1") && order.getExtra1().equals(order.getExtra2()))
			{
				billTable.addCell(VoucherPrinter.createCell(renderer, activity, " ", false, false,null));
			}
			else
			{
				billTable.addCell(VoucherPrinter.createCell(renderer, activity, order.getRouteName(),false, false, null));
			}
			
			billTable.addCell(VoucherPrinter.createCell(renderer, activity, order.getExtra1(), false, false,null));
			
			if (shipParty.equals("2"))
			{
				billTable.addCell(VoucherPrinter.createCell(renderer, activity, " ", false, false, null));
			}
			else if (shipParty.equals("1") && order.getExtra1().equals(order.getExtra2()))
			{
				billTable.addCell(VoucherPrinter.createCell(renderer, activity, " ", false, false,null));
			}
			else
			{
				billTable.addCell(VoucherPrinter.createCell(renderer, activity, order.getExtra2(), false, false,null));
			}
			
			document.add(billTable);
			
}

			document.add(new Paragraph(" "));			
			// The column count comes from renderer.createColumnTable. The header, every item row
			// and the footer must each add the same number of cells, matching that table's
			// columns. So any setting that gates a column here must gate it in all three places.
			// With every flag off there are five cells (index, Cmdty, Qty, Unit Price, Gross);
			// with all five flags on there are twelve.
			itemTable = renderer.createColumnTable(activity);
			itemTable.setWidthPercentage(100F);
			itemTable.getDefaultCell().setPadding(1F);
			itemTable.getDefaultCell().setPaddingBottom(10F);
			itemTable.getDefaultCell().setHorizontalAlignment(1);			
			// Blank header over the row-number column.
			itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "", true, true, null));
			itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "Cmdty", true, true, PdfUtils.getHeadingFont(activity)));
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8507))){
				itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "Description", true, true, PdfUtils.getHeadingFont(activity)));
			}			
			itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "Qty", true, true, PdfUtils.getHeadingFont(activity)));	
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8476))){
				itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "Price Unit", true, true, PdfUtils.getHeadingFont(activity)));
			}
			itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "Unit Price", true, true, PdfUtils.getHeadingFont(activity)));
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8477))){
				itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "MRP", true, true, PdfUtils.getHeadingFont(activity)));
			}		
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12578))){
				itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "Disc %", true, true, PdfUtils.getHeadingFont(activity)));
				itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "Disc Amt", true, true, PdfUtils.getHeadingFont(activity)));
			}					
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12577))){
				itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "Tax %", true, true, PdfUtils.getHeadingFont(activity)));
				itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "Tax Amt", true, true, PdfUtils.getHeadingFont(activity)));
			}					
			itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "Gross", true, true, PdfUtils.getHeadingFont(activity)));	
	
			try
			{
				// A query failure is logged and fails the whole invoice.
				items = DataManager.getInstance().getDatabase().queryRecords(activity, 40, null, "ORDER_ID = "+ReceiptPrinter.getInstance().quote(order.getDealerCode()), null,null);					
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw e;
			}
			// A null or empty result leaves only the header and footer rows, and the footer count
			// shows 0.
			if (items != null && items.size() > 0)
			{
				for (int j = 0; j < items.size(); j++)
				{
					ItemCatalogEntry itemcatalogentry = (ItemCatalogEntry) items.get(j);
					// The row number starts at 1, is right-aligned (alignment 2) and is prefixed
					// with a space.
					cell = VoucherPrinter.createCell(renderer, activity, " "+(j + 1), false, true,null);
					cell.setHorizontalAlignment(2);
					itemTable.addCell(cell);
					itemTable.addCell(VoucherPrinter.createCell(renderer, activity, (new StringBuilder(" ")).append(itemcatalogentry.getUnit()).toString(), false, true,null));
					
					if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8507))){
						itemTable.addCell(VoucherPrinter.createCell(renderer, activity,itemcatalogentry.getDescription(), false, true, PdfFonts.FONT_10));
					}					
					
					// With setting 8476 on, weight and barcode fill the Qty and Price Unit columns
					// separately. With it off, they share the single Qty cell as " weight
					// barcode", so the row stays one cell shorter, matching the header without
					// Price Unit.
					if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8476))){
						cell = VoucherPrinter.createCell(renderer, activity, String.valueOf(itemcatalogentry.getWeight()) , false, true,null);
						cell.setHorizontalAlignment(2);
						itemTable.addCell(cell);
						pdfpcell = VoucherPrinter.createCell(renderer, activity, String.valueOf(itemcatalogentry.getBarcode()), false, true,null);
						pdfpcell.setHorizontalAlignment(2);
						itemTable.addCell(pdfpcell);
					}else{
						cell= VoucherPrinter.createCell(renderer, activity, (new StringBuilder(" ")).append(itemcatalogentry.getWeight()).append(" ").append(itemcatalogentry.getBarcode()).toString(), false, true, null);
						cell.setHorizontalAlignment(2);
						itemTable.addCell(cell);
					}	

					
					// Unit Price is getSalePrice formatted to renderer.decimalPlaces. MRP, Disc
					// Amt, Tax Amt and Gross are formatted the same way, while Disc % and Tax %
					// print getListPrice and getWidth unformatted.
					cell = VoucherPrinter.createCell(renderer, activity, String.valueOf(renderer.formatAmount(itemcatalogentry.getSalePrice(), renderer.decimalPlaces)), false, true,null);					
					cell.setHorizontalAlignment(2);
					itemTable.addCell(cell);
					
					if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8477))){
						cell = VoucherPrinter.createCell(renderer, activity, String.valueOf(renderer.formatAmount(itemcatalogentry.getCapacity(),renderer.decimalPlaces)), false, true,	null);
						cell.setHorizontalAlignment(2);
						itemTable.addCell(cell);
					}					
					if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12578))){
						
						cell = VoucherPrinter.createCell(renderer, activity, (new StringBuilder(" ")).append(itemcatalogentry.getListPrice()).toString(), false, true, null);
						cell.setHorizontalAlignment(2);
						itemTable.addCell(cell);
						cell = VoucherPrinter.createCell(renderer, activity, String.valueOf(renderer.formatAmount(itemcatalogentry.getCost(), renderer.decimalPlaces)), false, true, null);
						cell.setHorizontalAlignment(2);
						itemTable.addCell(cell);
					}	
					if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12577))){
						cell = VoucherPrinter.createCell(renderer, activity, (new StringBuilder(" ")).append(itemcatalogentry.getWidth()).toString(), false, true,null);
						cell.setHorizontalAlignment(2);
						itemTable.addCell(cell);
						
						cell = VoucherPrinter.createCell(renderer, activity, String.valueOf(renderer.formatAmount(itemcatalogentry.getHeight(), renderer.decimalPlaces)), false, true,null);
						cell.setHorizontalAlignment(2);
						itemTable.addCell(cell);
					}					
					// The Gross column shows getLength for each item.
					cell = VoucherPrinter.createCell(renderer, activity, String.valueOf(renderer.formatAmount(itemcatalogentry.getLength(), renderer.decimalPlaces)), false, true,null);
					cell.setHorizontalAlignment(2);
					itemTable.addCell(cell);
				}
			}
			// Footer row: a blank under the index column and the item count under Cmdty, then
			// blanks or totals under the same gated columns as the header.
			itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "", true, true, null));			
			itemTable.addCell(VoucherPrinter.createCell(renderer, activity, String.valueOf(items == null ? 0 : items.size()), true, true,null));
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8507))){
				itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "", true, true, null));
			}
			
			cell = VoucherPrinter.createCell(renderer, activity, "", true, true,null);			
			cell.setHorizontalAlignment(2);
			itemTable.addCell(cell);
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8476))){
				cell = VoucherPrinter.createCell(renderer, activity, "", true, true,null);				
				cell.setHorizontalAlignment(2);
				itemTable.addCell(cell);
			}			

			itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "", true, true,null));
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8477))){
				itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "", true, true,null));
			}
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12578))){
				itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "", true, true,null));	
				// Under Disc Amt the footer shows order.getNetAmount; under Tax Amt (from 331) it
				// shows order.getGrossAmount.
				cell = VoucherPrinter.createCell(renderer, activity, renderer.formatAmount(order.getNetAmount(), renderer.decimalPlaces), true, true, null);				
				cell.setHorizontalAlignment(2);
				itemTable.addCell(cell);			
			}	
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12577))){
				itemTable.addCell(VoucherPrinter.createCell(renderer, activity, "", true, true,null));			
				cell = VoucherPrinter.createCell(renderer, activity, renderer.formatAmount(order.getGrossAmount(), renderer.decimalPlaces), true, true, null);				
				cell.setHorizontalAlignment(2);
				itemTable.addCell(cell);		
			}	
			
			// The Gross footer is getTotalAmount plus getWeight; for example, 100 and 5 give 105
			// before formatting.
			cell = VoucherPrinter.createCell(renderer, activity, renderer.formatAmount(order.getTotalAmount()+order.getWeight(), renderer.decimalPlaces), true, true, null);			
			cell.setHorizontalAlignment(2);
			itemTable.addCell(cell);
			
			
			document.add(itemTable);
			document.add(new Paragraph(" "));			
			// Half-width summary table of label/value rows, with values right-aligned.
			PdfPTable totalTable = new PdfPTable(2);
			totalTable.setWidths(new int[] {
				50, 50
			});
			totalTable.setWidthPercentage(50F);
			totalTable.getDefaultCell().setPadding(1.0F);
			totalTable.getDefaultCell().setPaddingBottom(10F);
			totalTable.getDefaultCell().setPaddingTop(50F);
			totalTable.getDefaultCell().setHorizontalAlignment(0);
			totalTable.addCell(VoucherPrinter.createCell(renderer, activity, "Sub Total ", true, true, PdfUtils.getHeadingFont(activity)));		
			// Sub Total = total + weight − discount. With total 100, weight 5 and discount 0.40,
			// this gives Sub Total 104.60, Order Discount 5 (when setting 12578 is on), Round Off
			// 0.40 and Grand Total 100, all before formatting.
			cell = VoucherPrinter.createCell(renderer, activity, renderer.formatAmount(order.getTotalAmount()+order.getWeight()-order.getDiscount(), renderer.decimalPlaces), false, true,null);			
			cell.setHorizontalAlignment(2);
			totalTable.addCell(cell);
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12578))){
			totalTable.addCell(VoucherPrinter.createCell(renderer, activity, "Order Discount ", true, true, PdfUtils.getHeadingFont(activity)));		
			cell = VoucherPrinter.createCell(renderer, activity, renderer.formatAmount(order.getWeight(), renderer.decimalPlaces), false, true,null);				
			cell.setHorizontalAlignment(2);
			totalTable.addCell(cell);
			}
						
			
			// The round-off row is skipped only when the discount is exactly zero; any nonzero
			// value, including a negative one, is shown.
			if(order.getDiscount()!=0){
			totalTable.addCell(VoucherPrinter.createCell(renderer, activity, "Round Off Amt ", true, true, PdfUtils.getHeadingFont(activity)));		
			cell = VoucherPrinter.createCell(renderer, activity, renderer.formatAmount(order.getDiscount(), renderer.decimalPlaces), false, true,null);				
			cell.setHorizontalAlignment(2);
			totalTable.addCell(cell);
			}
			
			
			// Grand Total and the amount in words both use getTotalAmount, so they always agree.
			totalTable.addCell(VoucherPrinter.createCell(renderer, activity, "Grand Total ", true, true, PdfUtils.getHeadingFont(activity)));		
			cell = VoucherPrinter.createCell(renderer, activity, renderer.formatAmount(order.getTotalAmount(), renderer.decimalPlaces), false, true,null);				
			cell.setHorizontalAlignment(2);
			totalTable.addCell(cell);
	
			document.add(totalTable);
			document.add(new Paragraph(" "));	

			// Two columns in a 25:75 ratio, holding the label and the spelled-out total.
			PdfPTable pdfptable4 = new PdfPTable(2);
			pdfptable4.setWidths(new int[] {
				25, 75
			});
			pdfptable4.setWidthPercentage(100F);
			pdfptable4.getDefaultCell().setPadding(1F);
			pdfptable4.getDefaultCell().setPaddingBottom(10F);
			pdfptable4.getDefaultCell().setHorizontalAlignment(1);
			pdfptable4.addCell(VoucherPrinter.createCell(renderer, activity, "Amount In Words:", false, false, PdfUtils.getHeadingFont(activity)));
			pdfptable4.addCell(VoucherPrinter.createCell(renderer, activity, AmountInWords.amountInWords(activity, order.getTotalAmount()), false, false, PdfUtils.getHeadingFont(activity)));
			
			document.add(pdfptable4);
			document.add(new Paragraph(" "));	

//Tax Details
			
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8467))){
				// Setting 8467 gates the tax summary; query1 collects its SQL text.
				StringBuffer query1 = new StringBuffer();
				// TAX_IDs lists the selected columns in select order; the same array is passed to
				// readTaxes together with the query.
				String TAX_IDs[] = {
						"TAX_AMOUNT",
						"TAX_AUTHORITY_DISPLAY_NAME",
						"TAX_REG_ID",
						"CLIENT_TAX_ID"						
					};
				// Sums TAX_AMOUNT per TAX_REG_ID over this order's rows in table 40, skipping rows
				// whose TAX_NAME is 'None'; both literals go through ReceiptPrinter.quote.
				query1.append("SELECT ")
				.append(" SUM( ").append(DataTableNames.getTableName(40)+"."+TAX_IDs[0]).append(" )")
				.append(",").append(DataTableNames.getTableName(40)+"."+TAX_IDs[1])
				.append(",").append(DataTableNames.getTableName(40)+"."+TAX_IDs[2])
				.append(",").append(DataTableNames.getTableName(40)+"."+TAX_IDs[3])
				.append(" FROM ").append(DataTableNames.getTableName(40))
				.append(" WHERE ").append("ORDER_ID").append(" = ").append(ReceiptPrinter.getInstance().quote(order.getDealerCode()))
				.append(" AND ").append("TAX_NAME").append(" <> ").append(ReceiptPrinter.getInstance().quote("None"))
				.append(" GROUP BY ").append(DataTableNames.getTableName(40)+".TAX_REG_ID");
				// Each returned row is read as a ProductInfo2, and its getDepth value is printed
				// in the Amount column.
				ArrayList taxes = DataManager.getInstance().getDatabase().readTaxes(query1.toString(), TAX_IDs);
				if(taxes!=null&&taxes.size()>0){
					// Five columns in a 5:30:25:25:15 ratio: a header row, then one row per tax
					// group, numbered from 1.
					pdfptable4 = new PdfPTable(5);
					pdfptable4.setWidths(new int[] {5, 30, 25, 25, 15});
					pdfptable4.setWidthPercentage(100F);
					pdfptable4.getDefaultCell().setHorizontalAlignment(1);
					pdfptable4.addCell(VoucherPrinter.createCell(renderer, activity, " ", false, true, null));
					pdfptable4.addCell(VoucherPrinter.createCell(renderer, activity, "Tax Authority ", false, true, null));
					pdfptable4.addCell(VoucherPrinter.createCell(renderer, activity, "TAX ID", false, true, null));
					pdfptable4.addCell(VoucherPrinter.createCell(renderer, activity, "Customer Tax ID", false, true, null));
					pdfptable4.addCell(VoucherPrinter.createCell(renderer, activity, "Amount "+ReceiptPrinter.getInstance().getCurrencySymbol(activity), false, true, null));	
					if (taxes != null) {
					for(int i=0;i<taxes.size();i++){
						ProductInfo2 taxes2 = (ProductInfo2)taxes.get(i);
						cell = VoucherPrinter.createCell(renderer, activity, String.valueOf(i+1), false, true, null);
						pdfptable4.addCell(cell);
						pdfptable4.addCell(VoucherPrinter.createCell(renderer, activity,taxes2.getTaxAuthorityDisplayName(), false, true, null));
						pdfptable4.addCell(VoucherPrinter.createCell(renderer, activity, taxes2.getTaxRegId(), false, true, null));
						// A client tax id that is null or the literal text "null" (in any case)
						// prints as an empty cell, so the row still has five cells.
						if(null==taxes2.getClientTaxId() || "null".equalsIgnoreCase(taxes2.getClientTaxId())){
							pdfptable4.addCell(VoucherPrinter.createCell(renderer, activity, "", false, true, null));	
						}else{
							pdfptable4.addCell(VoucherPrinter.createCell(renderer, activity, taxes2.getClientTaxId(), false, true, null));	
						}
						
						cell = VoucherPrinter.createCell(renderer, activity, renderer.formatAmount(taxes2.getDepth(), renderer.decimalPlaces), false, true, null);						
					cell.setHorizontalAlignment(2);
					pdfptable4.addCell(cell);					
					}
				}
				document.add(pdfptable4);
					}
			}
			
			// Non-empty getExtra5 text is added as its own paragraph after a blank line.
			if(order.getExtra5().length()>0){
			document.add(new Paragraph(" "));
			String a= order.getExtra5();
			document.add(new Paragraph(a));
			}
			
			
			// Setting 1032 text is added only if it is present and not blank after trimming; it is
			// read again to build the paragraph itself.
			if(ReceiptPrinter.getInstance().getSetting(activity, 1032)!=null && !ReceiptPrinter.getInstance().getSetting(activity, 1032).trim().equals("")){
				document.add(new Paragraph(" "));
				String temp=ReceiptPrinter.getInstance().getSetting(activity, 1032);
				document.add(new Paragraph(temp));
			}
			
			// Setting 8472 gates one more paragraph, whose text is setting 16664.
			if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 8472))){
				document.add(new Paragraph(" "));
				String b= ReceiptPrinter.getInstance().getSetting(activity, 16664);
				document.add(new Paragraph(b));
			}
			document.add(new Paragraph(" "));	
			// The signature table is the last content; document.close then finishes the PDF.
			PdfUtils.addSignatureTable(activity, document);
			document.close();
		}
		catch(Exception e)
		{
			// On any failure, e.getMessage (null for some exceptions) is kept for onPostExecute.
			// The stream, which is null if the file could not be opened, is handed with the target
			// file to discardPartial, and false is returned.
			renderer.errorMessage = e.getMessage();
			PdfUtils.discardPartial(fileoutputstream, new File(directory, fileName));
			return Boolean.valueOf(false);
		}
		return Boolean.valueOf(true);
		
	}
}
