/*
 * Writes an order report as a legacy .xls workbook with Apache POI, saves it, and can mail it as
 * an attachment. generateOrdersReport lays out a fixed grid: a title at row 1, a filter summary in
 * rows 3 to 7, a column header at row 8, and one data row per item from row 9. The filter's
 * group-by value picks one of six table layouts. The first four read Order items and, for date,
 * client and status grouping, query the database per row for counts; the last two read
 * ProductInfo2 items. Any failure while building or saving ends the call before mailing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.Activity;

import com.veldevia.db.items.Order;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelStyles;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public final class OrderReportExporter {

	// ORDER REPORT GENERATION OPERATION STARTS
	public static void generateOrdersReport(final Activity activity, ArrayList items, FilterData filterData, String filePath, String fileName, boolean sendMail, String emailId) {
		// Built before the try block, so a failure while resolving the owner's display name
		// propagates to the caller rather than being printed and swallowed.
		String subject = "Orders Report - " + ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName();
		try {
			// Makes sure the destination folder exists before saveWorkbook writes into it at the
			// end.
			ReceiptPrinter.getInstance().createAppFolder(activity, filePath);
			HSSFWorkbook aWorkBook = new HSSFWorkbook();
			CellStyle aCellStyle = aWorkBook.createCellStyle();
			// The same title style is reused later for every table header row, so changing it
			// restyles both.
			CellStyle topHeaderStyle = ExcelStyles.titleStyle(aCellStyle);
			Font topHeaderFont = aWorkBook.createFont();
			topHeaderStyle.setFont(ExcelStyles.titleFont(topHeaderFont));
			Sheet aSheet = aWorkBook.createSheet("Orders Report");
			// POI rows and columns are zero-based, so the title lands in the second row and second
			// column.
			int aMainRow = 1, aColumn = 1;
			Row aHeaderRow = aSheet.createRow(aMainRow);
			Cell aHeaderCell = aHeaderRow.createCell(aColumn);
			aHeaderCell.setCellValue("Orders Report");
			aHeaderCell.setCellStyle(topHeaderStyle);
			CellStyle subHeaderStyle = aWorkBook.createCellStyle();
			subHeaderStyle = ExcelStyles.labelStyle(subHeaderStyle);
			Font subHeaderFont = aWorkBook.createFont();
			subHeaderStyle.setFont(ExcelStyles.labelFont(subHeaderFont));
			// The filter summary occupies rows 3 through 7: group-by label, from date, to date,
			// clients and statuses, each in column 1.
			int aSubHeaderRow = 3;
			Row aRow = aSheet.createRow(aSubHeaderRow);
			Cell aCell = aRow.createCell(aColumn);
			aCell.setCellValue("Report By : " + FilterData.getFilterLabel(filterData.getGroupBy()));
			aCell.setCellStyle(subHeaderStyle);
			aSubHeaderRow++;
			Row optionsRow = aSheet.createRow(aSubHeaderRow);
			Cell optionsCell = optionsRow.createCell(aColumn);
			// When all dates are selected, both bounds print as All and the stored from and to
			// dates are not formatted.
			if(filterData.getAllDates()){
				optionsCell.setCellValue("From : All");
			}else{
				optionsCell.setCellValue("From : " + ReceiptPrinter.getInstance().formatDate(activity, filterData.getFromDate()));
			}
			optionsCell.setCellStyle(subHeaderStyle);
			aSubHeaderRow++;
			optionsRow = aSheet.createRow(aSubHeaderRow);
			optionsCell = optionsRow.createCell(aColumn);
			if(filterData.getAllDates()){
				optionsCell.setCellValue("To : All");
			}else{
				optionsCell.setCellValue("To : " + ReceiptPrinter.getInstance().formatDate(activity, filterData.getToDate()));
			}
			optionsCell.setCellStyle(subHeaderStyle);
			aSubHeaderRow++;
			optionsRow = aSheet.createRow(aSubHeaderRow);
			optionsCell = optionsRow.createCell(aColumn);
			if(filterData.getAllClients()){
				optionsCell.setCellValue("Clients : All");
			}else{
				// Client names are the values of the clients table, joined with commas and no
				// spaces in the order its key enumeration returns them; for names A and B the cell
				// reads Clients : A,B. A non-String value makes the cast throw, and the whole
				// report is abandoned.
				Enumeration clientIds = filterData.getClients().keys();
				int count = 0;
				StringBuffer clients = new StringBuffer();
				while(clientIds.hasMoreElements()){
					if(count > 0){
						clients.append(",");
					}
					clients.append((String)filterData.getClients().get(clientIds.nextElement()));
					count++;
				}
				optionsCell.setCellValue("Clients : " + clients.toString());
			}
			optionsCell.setCellStyle(subHeaderStyle);
			aSubHeaderRow++;
			optionsRow = aSheet.createRow(aSubHeaderRow);
			optionsCell = optionsRow.createCell(aColumn);
			if(filterData.getAllStatuses()){
				optionsCell.setCellValue("Status : All");
			}else{
				// Statuses are joined the same way as clients, from the values of the statuses
				// table.
				Enumeration statuses = filterData.getStatuses().keys();
				int count = 0;
				StringBuffer status = new StringBuffer();
				while(statuses.hasMoreElements()){
					if(count > 0){
						status.append(",");
					}
					status.append((String)filterData.getStatuses().get(statuses.nextElement()));
					count++;
				}
				optionsCell.setCellValue("Status : " + status.toString());
			}
			optionsCell.setCellStyle(subHeaderStyle);
			// Build the header part code ends here
			aSheet.setColumnWidth(7, 6000);
			aSheet.setColumnWidth(1, 6000);
			aSheet.setColumnWidth(2, 6000);
			aSheet.setColumnWidth(3, 6000);
			aSheet.setColumnWidth(4, 6000);
			aSheet.setColumnWidth(5, 6000);
			aSheet.setColumnWidth(6, 6000);
			// Bottom cell style
			CellStyle tableRowStyle = aWorkBook.createCellStyle();
			tableRowStyle = ExcelStyles.textStyle(tableRowStyle);
			CellStyle tableRowNumberStyle = aWorkBook.createCellStyle();
			tableRowNumberStyle = ExcelStyles.amountStyle(tableRowNumberStyle);

			// Each case writes its header at row 8 and item i at row i + 9, with a one-based index
			// in column 0. A group-by value outside 0 to 5 matches no case, so only the title and
			// filter summary are saved.
			switch(filterData.getGroupBy()){
			case 0:{
				// Group 0 lists single orders and needs Order items, otherwise the cast throws and
				// nothing is saved or mailed. The columns come from route code, sync time, route
				// name, total amount and getEmail, in that order.
				Row tableHeaderRow = aSheet.createRow(8);
				String[] columns = new String[]{"Index", "Order #", "Date", "Client", "Order Amount" + currencySuffix(activity), "Status"};
				// add header to row
				ExcelStyles.writeHeaderRow(tableHeaderRow, topHeaderStyle, columns, null, null);
				for (int i = 0; i < items.size(); i++) {
					Row tableRow = aSheet.createRow(i + 9);
					Order order = (Order) items.get(i);
					aCell = tableRow.createCell(0);
					aCell.setCellValue((i + 1));
					aCell.setCellStyle(tableRowStyle);
					// Index code ends here
					aCell = tableRow.createCell(1);
					aCell.setCellValue(order.getRouteCode());
					aCell.setCellStyle(tableRowStyle);
					aCell = tableRow.createCell(2);
					aCell.setCellValue(ReceiptPrinter.getInstance().formatDate(activity, order.getSyncTime()));
					aCell.setCellStyle(tableRowStyle);
					aCell = tableRow.createCell(3);
					aCell.setCellValue(order.getRouteName());
					aCell.setCellStyle(tableRowStyle);
					aCell = tableRow.createCell(4);
					aCell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, order.getTotalAmount()));
					aCell.setCellStyle(tableRowNumberStyle);
					aCell = tableRow.createCell(5);
					aCell.setCellValue(order.getEmail());
					aCell.setCellStyle(tableRowStyle);
				}
			}break;
			case 1:{
				// Group 1 has one aggregated Order per date, with the date carried in getNotes and
				// the total in getTotalAmount.
				String[] columns = new String[]{"Index", "Date", "Orders", "Order Amount" + currencySuffix(activity)};
				Row tableHeaderRow = aSheet.createRow(8);
				// add header to row
				ExcelStyles.writeHeaderRow(tableHeaderRow, topHeaderStyle, columns, null, null);
				for (int i = 0; i < items.size(); i++) {
					Row tableRow = aSheet.createRow(i + 9);
					Order order = (Order) items.get(i);
					// Index code starts here
					aCell = tableRow.createCell(0);
					aCell.setCellValue((i + 1));
					aCell.setCellStyle(tableRowStyle);
					// Index code end here
					aCell = tableRow.createCell(1);
					aCell.setCellValue(ReceiptPrinter.getInstance().formatDateFromString(activity, order.getNotes()));
					aCell.setCellStyle(tableRowStyle);
					ArrayList orders = null;
					try {
						// Counts orders for that date by querying record type 39 for rows whose
						// ORDER_DATE equals the quoted date; the descending DATE_TIME sort does
						// not affect the count. If the query throws, the error is printed and the
						// Orders cell stays empty.
						orders = DataManager.getInstance().getDatabase().queryRecords(activity, 39, null, "ORDER_DATE = " + ReceiptPrinter.getInstance().quote(order.getNotes()), null, "DATE_TIME DESC");
					} catch (DbException e) {
						e.printStackTrace();
					}
					aCell = tableRow.createCell(2);
					if(orders != null){
						aCell.setCellValue(orders.size());;
					}
					aCell.setCellStyle(tableRowNumberStyle);
					// Number code ends here
					aCell = tableRow.createCell(3);
					aCell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, order.getTotalAmount()));
					aCell.setCellStyle(tableRowNumberStyle);
				}
			}break;
			case 2:{
				// Group 2 has one aggregated Order per client, matched through getDeliveryAddress.
				String[] columns = new String[]{"Index", "Client", "Orders", "Order Amount" + currencySuffix(activity)};
				Row tableHeaderRow = aSheet.createRow(8);
				// add header to row
				ExcelStyles.writeHeaderRow(tableHeaderRow, topHeaderStyle, columns, null, null);
				for (int i = 0; i < items.size(); i++) {
					Row tableRow = aSheet.createRow(i + 9);
					Order order = (Order) items.get(i);
					aCell = tableRow.createCell(0);
					aCell.setCellValue(i + 1);
					aCell.setCellStyle(tableRowStyle);
					// Index code end here
					ArrayList clients = null;
					try {
						// Fetches that client's rows by TO_TYCOON. Any exception is swallowed
						// silently, which leaves the name and count cells empty. The name comes
						// from the first returned row and the count is the number of rows.
						clients = DataManager.getInstance().getDatabase().queryRecords(activity, 39, new String[]{"CLIENT_NAME"}, "TO_TYCOON=" + ReceiptPrinter.getInstance().quote(order.getDeliveryAddress()), null, null);
					} catch (Exception e) {
					}
					aCell = tableRow.createCell(1);
					if(clients != null){
						aCell.setCellValue(((Order)clients.get(0)).getRouteName());
					}
					aCell.setCellStyle(tableRowStyle);
					// Name Code ends here
					aCell = tableRow.createCell(2);
					if(clients != null){
						aCell.setCellValue(clients.size());
					}
					aCell.setCellStyle(tableRowNumberStyle);
					// Number code ends here
					aCell = tableRow.createCell(3);
					aCell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, order.getTotalAmount()));
					aCell.setCellStyle(tableRowNumberStyle);

				}
			}break;
			case 3:{
				// Group 3 has one aggregated Order per status, held in getEmail. Cells are
				// addressed by index, so writing column 3 before column 2 does not change the
				// layout.
				String[] columns = new String[]{"Index", "Status", "Orders", "Amount" + currencySuffix(activity)};
				Row tableHeaderRow = aSheet.createRow(8);
				// add header to row
				ExcelStyles.writeHeaderRow(tableHeaderRow, topHeaderStyle, columns, null, null);
				for (int i = 0; i < items.size(); i++) {
					Row tableRow = aSheet.createRow(i + 9);
					Order order = (Order) items.get(i);
					aCell = tableRow.createCell(0);
					aCell.setCellValue((i + 1));
					aCell.setCellStyle(tableRowStyle);
					// Index code end here
					aCell = tableRow.createCell(1);
					aCell.setCellValue(order.getEmail());
					aCell.setCellStyle(tableRowStyle);
					// Name Code ends here
					aCell = tableRow.createCell(3);
					// Unlike the other groupings, the amount is the raw getTotalAmount value,
					// without locale formatting.
					aCell.setCellValue(order.getTotalAmount());
					aCell.setCellStyle(tableRowNumberStyle);
					// Number code ends here
					ArrayList statuses = null;
					try {
						// The count of orders with this status comes from a STATUS query; a failed
						// query is printed and leaves the count empty.
						statuses = DataManager.getInstance().getDatabase().queryRecords(activity, 39, null, "STATUS = " + ReceiptPrinter.getInstance().quote(order.getEmail()), null, null);
					} catch (DbException e) {
						e.printStackTrace();
					}
					aCell = tableRow.createCell(2);
					if(statuses != null){
						aCell.setCellValue(statuses.size());
					}
					aCell.setCellStyle(tableRowNumberStyle);
				}
			}break;

			case 4:{
				// Groups 4 and 5 read ProductInfo2 items, using getLength as the order count,
				// wholesale price as cost and retail price as order amount. Their headers carry no
				// currency suffix, and prices go through formatAmount rather than
				// formatAmountByLocale.
				String[] columns = new String[]{"Index", "Category", "Orders", "Cost Price", "Order Amount"};
				Row tableHeaderRow = aSheet.createRow(8);
				// add header to row
				ExcelStyles.writeHeaderRow(tableHeaderRow, topHeaderStyle, columns, null, null);
				for (int i = 0; i < items.size(); i++) {
					Row tableRow = aSheet.createRow(i + 9);
					ProductInfo2 product = (ProductInfo2) items.get(i);
					aCell = tableRow.createCell(0);
					aCell.setCellValue((i + 1));
					aCell.setCellStyle(tableRowStyle);
					// Index code end here
					aCell = tableRow.createCell(1);
					aCell.setCellValue(product.getCategoryName());
					aCell.setCellStyle(tableRowStyle);
					// Name Code ends here
					aCell = tableRow.createCell(2);
					aCell.setCellValue(product.getLength());
					aCell.setCellStyle(tableRowNumberStyle);
					// Number code ends here
					aCell = tableRow.createCell(3);
					aCell.setCellValue(ReceiptPrinter.getInstance().formatAmount(activity, product.getWholesalePrice()));
					aCell.setCellStyle(tableRowNumberStyle);
					// Number code ends here
					aCell = tableRow.createCell(4);
					aCell.setCellValue(ReceiptPrinter.getInstance().formatAmount(activity, product.getRetailPrice()));
					aCell.setCellStyle(tableRowNumberStyle);

				}
			}break;

			case 5:{
				// Same layout as group 4, with getFinish as the commodity name in column 1.
				String[] columns = new String[]{"Index", "Commodity", "Orders", "Cost Price", "Order Amount"};
				Row tableHeaderRow = aSheet.createRow(8);
				// add header to row
				ExcelStyles.writeHeaderRow(tableHeaderRow, topHeaderStyle, columns, null, null);
				for (int i = 0; i < items.size(); i++) {
					Row tableRow = aSheet.createRow(i + 9);
					ProductInfo2 product = (ProductInfo2) items.get(i);
					aCell = tableRow.createCell(0);
					aCell.setCellValue((i + 1));
					aCell.setCellStyle(tableRowStyle);
					// Index code end here
					aCell = tableRow.createCell(1);
					aCell.setCellValue(product.getFinish());
					aCell.setCellStyle(tableRowStyle);
					// Name Code ends here
					aCell = tableRow.createCell(2);
					aCell.setCellValue(product.getLength());
					aCell.setCellStyle(tableRowNumberStyle);
					// Number code ends here
					aCell = tableRow.createCell(3);
					aCell.setCellValue(ReceiptPrinter.getInstance().formatAmount(activity, product.getWholesalePrice()));
					aCell.setCellStyle(tableRowNumberStyle);
					// Number code ends here
					aCell = tableRow.createCell(4);
					aCell.setCellValue(ReceiptPrinter.getInstance().formatAmount(activity, product.getRetailPrice()));
					aCell.setCellStyle(tableRowNumberStyle);

				}
			}break;
			}
			// The mail step below runs only after this save returns without throwing.
			ExcelStyles.saveWorkbook(aWorkBook, filePath, fileName);
		} catch (Exception e) {
			// Any exception in the block, including a class cast from mismatched items, is printed
			// and ends the method, so no mail goes out for a report that was not saved.
			e.printStackTrace();
			return;
		}
		// Runs only if building and saving succeeded above.
		if (sendMail) {
			// A null address shows a toast instead of mailing; an empty string is passed on to
			// sendMultipleEmail as it is.
			if (emailId == null) {
				ReceiptPrinter.getInstance().showShortToast(activity, "Please set agent mail address...");
			} else {
				List<String> fileList = new ArrayList<String>();
				fileList.add(filePath + "//" + fileName);
				// Attaches the saved file as the only entry in the list, with the subject built at
				// the start and an empty string as the third argument.
				ReceiptPrinter.getInstance().sendMultipleEmail(activity, emailId, "", subject, ReceiptPrinter.getInstance().buildReportEmailBody(activity), fileList);
			}
		}
	}

	/**
	 * Wraps the currency symbol in spaced parentheses for header labels, or returns an empty
	 * string when the symbol is null or empty; for a symbol of $ the header reads Order Amount ( $
	 * ) with a trailing space.
	 */
	private static String currencySuffix(Activity activity){
		String suffix = "";
		String currencyCode = ReceiptPrinter.getInstance().getCurrencySymbol(activity);
		if(currencyCode != null && currencyCode.length() > 0){
			suffix = " ( " + currencyCode + " ) ";
		}
		return suffix;
	}
}
