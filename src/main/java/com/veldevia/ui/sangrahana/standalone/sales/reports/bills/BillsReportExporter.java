/*
 * Builds an HSSF (.xls) workbook from a list of bills or grouped totals, saves it under the given
 * folder and, when asked, emails it. exportBillsReport writes a title row and six filter rows
 * taken from FilterData. It then writes a header row and one data row per list element, with
 * columns that depend on the report type. Report types 1 to 4 run one database query per row to
 * count the matching bills. getAmountSuffix supplies the currency label for the amount headers.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.Activity;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.db.query.CursorItemReader;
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
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public final class BillsReportExporter {

    /**
     * aBills must hold Bill objects for report type 0 and ExpenseEntry objects for types 1 to 4,
     * matching the casts below. A report type outside 0 to 4 writes only the title and filter
     * rows. Any exception inside the try is printed and swallowed, and the email step below is
     * skipped.
     */
    public static void exportBillsReport(Activity sender, ArrayList aBills, FilterData filterData,
                                     String exportDir, String fileName, boolean emailOnly, String agentMail) {
        // This is built before the try, so a failure while reading the owner's display name is not
        // caught below and reaches the caller. The value is used only as the email subject.
        String titleHeader = "Bills Report - " + ReceiptPrinter.getInstance()
                                                               .getOwnerTycoon(sender)
                                                               .getDisplayName();
        try {
            // dirPath of the excel folder
            ReceiptPrinter.getInstance()
                          .createAppFolder(sender, exportDir);

            // Create a new workbook
            HSSFWorkbook hssfWorkbook = new HSSFWorkbook();

            // Create a new style which need to be apply.
            CellStyle hssfCellTitleStyle = ExcelStyles.titleStyle(hssfWorkbook.createCellStyle());
            // apply created font style into style.
            hssfCellTitleStyle.setFont(ExcelStyles.titleFont(hssfWorkbook.createFont()));

            // Create new sheet
            Sheet hssfSheet = hssfWorkbook.createSheet("Bills Report");

            // POI rows and cells are zero-based, so the sheet title sits in the second row and
            // second column, and row 0 stays empty.
            Row hssfRowTitleIndex = hssfSheet.createRow(1);
            Cell titleHeaderCell = hssfRowTitleIndex.createCell(1);
            titleHeaderCell.setCellValue("Bills Report");
            titleHeaderCell.setCellStyle(hssfCellTitleStyle);

            // Create a new style which need to be apply.
            CellStyle hssfCellHeaderStyle = ExcelStyles.labelStyle(hssfWorkbook.createCellStyle());
            // apply created font style into style.
            hssfCellHeaderStyle.setFont(ExcelStyles.labelFont(hssfWorkbook.createFont()));

            // cellIndex counts rows, not cells. It starts at 3 and is bumped before each filter
            // line, so Report By, From, To, Types, Clients and Status land on rows 3 to 8. Row 2
            // stays blank and row 9 is free for the column headers.
            int cellIndex = 3;
        	Row rowIndex = hssfSheet.createRow(cellIndex);            
            Cell headerCell = rowIndex.createCell(1);
            // getReportName turns the numeric report type into the label shown here; the report
            // tasks also use it in the exported file name.
            headerCell.setCellValue("Report By : " + FilterData.getReportName(filterData.getReportType()));
            headerCell.setCellStyle(hssfCellHeaderStyle);

            cellIndex++;
        	Row rowIndex4 = hssfSheet.createRow(cellIndex);
            Cell headerCellFromDate = rowIndex4.createCell(1);
            // When isDateAll is true, both the From and To rows print All and the stored dates are
            // not read.
            if (filterData.isDateAll()) {
            	headerCellFromDate.setCellValue("From : All");
            } else {
            	headerCellFromDate.setCellValue("From : " + ReceiptPrinter.getInstance()
            	                                                    .formatDate(sender, filterData.getDateFrom()));
            }
            headerCellFromDate.setCellStyle(hssfCellHeaderStyle);

            cellIndex++;
        	Row rowIndex5 = hssfSheet.createRow(cellIndex);
            Cell headerCellToDate = rowIndex5.createCell(1);
            if (filterData.isDateAll()) {
            	headerCellToDate.setCellValue("To : All");
            } else {
            	headerCellToDate.setCellValue("To : " + ReceiptPrinter.getInstance()
            	                                                 .formatDate(sender, filterData.getDateTo()));
            }
            headerCellToDate.setCellStyle(hssfCellHeaderStyle);

            cellIndex++;
        	Row rowIndex6 = hssfSheet.createRow(cellIndex);
            Cell headerCellType = rowIndex6.createCell(1);
            if (!filterData.isTypeAll()) {
            	// The selected types are joined with commas. cIndex only tracks whether a value
            	// was already written, so values A, B, C become "A,B,C" in enumeration order with
            	// no trailing comma. An empty map gives "Types : " with nothing after it.
            	Enumeration<?> enuType = filterData.getTypeMap().keys();
            	StringBuffer strTypes = new StringBuffer();
            	int cIndex = 0;
            	while (enuType.hasMoreElements()) {
            		if (cIndex>0) {                			
            			strTypes.append(",");
            		}
            		strTypes.append(filterData.getTypeMap().get(enuType.nextElement()));
            		cIndex++;
            	}
            	headerCellType.setCellValue("Types : " + strTypes.toString());
            } else {
            	headerCellType.setCellValue("Types : All");
            }
            headerCellType.setCellStyle(hssfCellHeaderStyle);

            cellIndex++;
        	Row rowIndex7 = hssfSheet.createRow(cellIndex);
            Cell headerCellClient = rowIndex7.createCell(1);
            if (!filterData.isClientAll()) {
            	// This uses the same comma join as the types row, over the values of the client
            	// map.
            	Enumeration<?> enuClients = filterData.getClientMap().keys();
            	StringBuffer strClients = new StringBuffer();
            	int cIndex = 0;
            	while (enuClients.hasMoreElements()) {
            		if (cIndex>0) {                			
            			strClients.append(",");
            		}
            		strClients.append(filterData.getClientMap().get(enuClients.nextElement()));
            		cIndex++;
            	}
            	headerCellClient.setCellValue("Clients : " + strClients.toString());
            } else {
            	headerCellClient.setCellValue("Clients : All");
            }
            headerCellClient.setCellStyle(hssfCellHeaderStyle);

            cellIndex++;
        	Row rowIndex8 = hssfSheet.createRow(cellIndex);
            Cell headerCellStatus = rowIndex8.createCell(1);
            if (!filterData.isStatusAll()) {
            	// This uses the same comma join again, over the values of the status map.
            	Enumeration<?> enuStatus = filterData.getStatusMap().keys();
            	StringBuffer strStatus = new StringBuffer();
            	int cIndex = 0;
            	while (enuStatus.hasMoreElements()) {
            		if (cIndex>0) {                			
            			strStatus.append(",");
            		}
            		strStatus.append(filterData.getStatusMap().get(enuStatus.nextElement()));
            		cIndex++;
            	}
            	headerCellStatus.setCellValue("Status : " + strStatus.toString());
            } else {
            	headerCellStatus.setCellValue("Status : All");
            }
            headerCellStatus.setCellStyle(hssfCellHeaderStyle);

            // To set the Width
            hssfSheet.setColumnWidth(7, (6000));
            hssfSheet.setColumnWidth(1, (6000));
            hssfSheet.setColumnWidth(2, (6000));
            hssfSheet.setColumnWidth(3, (6000));
            hssfSheet.setColumnWidth(4, (6000));
            hssfSheet.setColumnWidth(5, (6000));
            hssfSheet.setColumnWidth(6, (6000));

            // The text and amount styles are created once and shared by every data cell, rather
            // than making a new style for each cell the workbook holds.
            CellStyle hssfCellTextStyle = ExcelStyles.textStyle(hssfWorkbook.createCellStyle());
            CellStyle hssfCellAmountStyle = ExcelStyles.amountStyle(hssfWorkbook.createCellStyle());

            // The report type picks both the header set and the element class read from aBills.
            // Each branch writes its headers on row 9 and element i on row i + 10, with column 0
            // holding the 1-based index.
            switch (filterData.getReportType()) {
            case 0: 
	            Row row = hssfSheet.createRow(9);
	            // Writing Bills List Header names
	            String[] headers = {"Index", "Bill#", "Date", "Type", "Client", "Bill Amount"+getAmountSuffix(sender),
	            		"Recvd Amt"+getAmountSuffix(sender), "Bal Amt"+getAmountSuffix(sender), "Status"};

	            // Column headers reuse the sheet-title style, not the label style of the filter
	            // rows; the two trailing arguments are passed as null.
	            ExcelStyles.writeHeaderRow(row,hssfCellTitleStyle,headers,null,null);

		        for (int i = 0; i < aBills.size(); i++) {
		            row = hssfSheet.createRow(i + 10);
		            Bill bill = (Bill) aBills.get(i);
		            Cell indexCell = row.createCell(0);
		            // The index is i + 1, so the first element shows 1 on sheet row 10.
		            indexCell.setCellValue(i + 1);
		            indexCell.setCellStyle(hssfCellTextStyle);

		            Cell descriptionCell = row.createCell(1);
		            descriptionCell.setCellValue(bill.getBankCode());
		            descriptionCell.setCellStyle(hssfCellTextStyle);

		            Cell dateCell = row.createCell(2);
		            dateCell.setCellValue(ReceiptPrinter.getInstance()
		                                                .formatDate(sender, bill.getUpdateTime()));
		            dateCell.setCellStyle(hssfCellTextStyle);

		            Cell typeCell = row.createCell(3);
		            // An item count of exactly 1 shows Cash; any other value, 0 included, shows
		            // Credit.
		            if(bill.getItemCount() == 1)
		            typeCell.setCellValue("Cash");
		            else
		            typeCell.setCellValue("Credit");
		            typeCell.setCellStyle(hssfCellTextStyle);

		            Cell clientCell = row.createCell(4);
		            clientCell.setCellValue(bill.getReceiptType());
		            clientCell.setCellStyle(hssfCellTextStyle);

		            // Bill Amount comes from getTaxAmount. The same value is the base for the
		            // received amount in the next column.
		            Cell billamtCell = row.createCell(5);
		            billamtCell.setCellValue(ReceiptPrinter.getInstance()
		            		.formatAmountByLocale(
		                    sender, bill.getTaxAmount()));
		            billamtCell.setCellStyle(hssfCellAmountStyle);

		            Cell recvamtCell = row.createCell(6);
		            // Received is getTaxAmount() minus getDiscount(), and Balance shows
		            // getDiscount(). The two always add up to the bill amount, e.g. 500 and 120
		            // give 380 received.
		            recvamtCell.setCellValue(ReceiptPrinter.getInstance()
		            		.formatAmountByLocale(
		                    sender, (bill.getTaxAmount() - bill.getDiscount())));
		            recvamtCell.setCellStyle(hssfCellAmountStyle);
		            Cell balAmtCell = row.createCell(7);
		            balAmtCell.setCellValue(ReceiptPrinter.getInstance()
		            		.formatAmountByLocale(
		                    sender, bill.getDiscount()));
		            balAmtCell.setCellStyle(hssfCellAmountStyle);
		            Cell statusCell = row.createCell(8);
		            statusCell.setCellValue(bill.getOwner());
		            statusCell.setCellStyle(hssfCellTextStyle);
	            }
	            break;
            case 1: 
	            row = hssfSheet.createRow(9);
	            // Writing Bills List Header names
	            String[] dateHeaders = {"Index", "Date", "Bills", "Bill Amount" + getAmountSuffix(sender)};

	            ExcelStyles.writeHeaderRow(row,hssfCellTitleStyle,dateHeaders,null,null);
	            // Each entry's category is treated as a date string. It is shown through
	            // formatDateFromString and, quoted, is matched against BILL_DATE to count that
	            // day's bills.
	            for (int i = 0; i < aBills.size(); i++) {
		            row = hssfSheet.createRow(i + 10);
		            ExpenseEntry entry = (ExpenseEntry) aBills.get(i);
		            Cell indexCell = row.createCell(0);
		            indexCell.setCellValue(i + 1);
		            indexCell.setCellStyle(hssfCellTextStyle);

		            Cell descriptionCell = row.createCell(1);
		            descriptionCell.setCellValue(ReceiptPrinter.getInstance()
		                                                       .formatDateFromString(sender, entry.getCategory()));
		            descriptionCell.setCellStyle(hssfCellTextStyle);

		            // filNames stays null when the query throws DbException, so the Bills cell
		            // below is styled but left blank instead of showing 0.
		            ArrayList<? extends Bill> filNames = null;
		            try {
		                // The database is fetched and queried once per entry, so a report of n
		                // rows issues n queries.
		                CursorItemReader sangrahanaDb = DataManager.getInstance().getDatabase();
		                String joinCondition = "BILL_DATE = " + ReceiptPrinter.getInstance()
		                                                                      .quote(entry.getCategory());
		                // Only the size of the result is used, so the DATE_TIME DESC order has no
		                // effect on the count.
		                filNames = (ArrayList<? extends Bill>) sangrahanaDb.queryRecords(sender,
		                                                        15, null,
		                                                        joinCondition, null, "DATE_TIME DESC");
		            } catch (DbException ex2) {
		                ex2.printStackTrace();
		            }
		            Cell titlenameCell = row.createCell(2);
		            if (filNames != null) {
		                int titlenumber = filNames.size();
		                titlenameCell.setCellValue(titlenumber);
		            }
		            titlenameCell.setCellStyle(hssfCellAmountStyle);

		            Cell totalDueHssfCell = row.createCell(3);
		            totalDueHssfCell.setCellValue(ReceiptPrinter.getInstance()
		                                                        .formatAmountByLocale(
		                                            sender, entry.getAmount().floatValue()));
		            totalDueHssfCell.setCellStyle(hssfCellAmountStyle);
		        }
	            break;
            case 2: 
	            row = hssfSheet.createRow(9);
	            // Writing Bills List Header names
	            String[] typeHeaders = {"Index", "Type", "Bills", "Amount" + getAmountSuffix(sender)};

	            ExcelStyles.writeHeaderRow(row,hssfCellTitleStyle,typeHeaders,null,null);
	            for (int i = 0; i < aBills.size(); i++) {
		            row = hssfSheet.createRow(i + 10);
		            ExpenseEntry entry2 = (ExpenseEntry) aBills.get(i);
		            Cell indexCell = row.createCell(0);
		            indexCell.setCellValue(i + 1);
		            indexCell.setCellStyle(hssfCellTextStyle);

		            Cell descriptionCell = row.createCell(1);
		            // The entry quantity carries the bill type. 1 shows Cash and anything else
		            // shows Credit, matching the Type column of report 0. The same number goes
		            // unquoted into the BILL_TYPE condition below.
		            if(entry2.getQuantity() == 1)
			            descriptionCell.setCellValue("Cash");
			            else
			            descriptionCell.setCellValue("Credit");
		            descriptionCell.setCellStyle(hssfCellTextStyle);

		            ArrayList<? extends Bill> namBills = null;
		            try {
		                CursorItemReader sangrahanaDb = DataManager.getInstance().getDatabase();
		                String joinCondition = "BILL_TYPE = " + entry2.getQuantity();
		                namBills = (ArrayList<? extends Bill>) sangrahanaDb.queryRecords(sender,
		                                                         15,
		                                                         null, joinCondition, null, null);
		            } catch (DbException ex2) {
		                ex2.printStackTrace();
		            }
		            Cell titlenameCell = row.createCell(2);
		            if (namBills != null) {
		                int titlenumber = namBills.size();
		                titlenameCell.setCellValue(titlenumber);
		            }
		            titlenameCell.setCellStyle(hssfCellAmountStyle);

		            Cell typeAmtCell = row.createCell(3);
		            typeAmtCell.setCellValue(ReceiptPrinter.getInstance()
		            		    .formatAmountByLocale(sender, entry2.getAmount().floatValue()));
		            typeAmtCell.setCellStyle(hssfCellAmountStyle);
	            }
	            break;
            case 3: 
	            row = hssfSheet.createRow(9);
	            // Writing Bills List Header names
	            String[] clientHeaders = {"Index", "Client", "Bills", "Bill Amount" + getAmountSuffix(sender)};

	            ExcelStyles.writeHeaderRow(row,hssfCellTitleStyle,clientHeaders,null,null);
	            for (int i = 0; i < aBills.size(); i++) {
		            row = hssfSheet.createRow(i + 10);
		            ExpenseEntry entry3 = (ExpenseEntry) aBills.get(i);
		            Cell indexCell = row.createCell(0);
		            indexCell.setCellValue(i + 1);
		            indexCell.setCellStyle(hssfCellTextStyle);

		            // Any exception from this query, not only DbException, is dropped without a
		            // trace. namBills then stays null, so both the Client and Bills cells stay
		            // blank.
		            ArrayList<? extends Bill> namBills = null;
		            try {
		                CursorItemReader sangrahanaDb = DataManager.getInstance().getDatabase();
		                String joinCondition = "TO_TYCOON=" + ReceiptPrinter.getInstance()
		                		                                            .quote(entry3.getVendor());
		                // Only CLIENT_NAME is requested. The client name is read from the first
		                // returned record's getReceiptType, and the record count fills the Bills
		                // column.
		                String[] col = {"CLIENT_NAME"};
		                namBills = (ArrayList<? extends Bill>) sangrahanaDb.queryRecords(sender, 15,
										col, joinCondition, null, null);
		            } catch (Exception ex2) {
		            }
		            Cell descriptionCell = row.createCell(1);
		            if (namBills != null)
		                descriptionCell.setCellValue(namBills.get(0)
		                                                        .getReceiptType());
		            descriptionCell.setCellStyle(hssfCellTextStyle);

		            Cell titlenameCell = row.createCell(2);
		            if (namBills != null) {
		                int titlenumber = namBills.size();
		                titlenameCell.setCellValue(titlenumber);
		            }
		            titlenameCell.setCellStyle(hssfCellAmountStyle);

		            Cell clientAmtCell = row.createCell(3);
		            clientAmtCell.setCellValue(ReceiptPrinter.getInstance()
		                                                     .formatAmountByLocale(
		                    sender, entry3.getAmount().floatValue()));
		            clientAmtCell.setCellStyle(hssfCellAmountStyle);
	            }
	            break;
            case 4:
	            row = hssfSheet.createRow(9);
	            // Writing Bills List Header names
	            String[] statusHeaders = {"Index", "Status", "Bills", "Amount" + getAmountSuffix(sender)};

	            ExcelStyles.writeHeaderRow(row,hssfCellTitleStyle,statusHeaders,null,null);

	            for (int i = 0; i < aBills.size(); i++) {
		            row = hssfSheet.createRow(i + 10);
		            ExpenseEntry entry4 = (ExpenseEntry) aBills.get(i);
		            Cell indexCell = row.createCell(0);
		            indexCell.setCellValue(i + 1);
		            indexCell.setCellStyle(hssfCellTextStyle);

		            Cell statusTextCell = row.createCell(1);
		            statusTextCell.setCellValue(entry4.getCategory());
		            statusTextCell.setCellStyle(hssfCellTextStyle);

		            // The amount goes into column 3 before the count query runs, so it is present
		            // even when the query fails.
		            Cell amountCell = row.createCell(3);
		            amountCell.setCellValue(ReceiptPrinter.getInstance()
		            		                         .formatAmountByLocale(
		                    sender, entry4.getAmount().floatValue()));
		            amountCell.setCellStyle(hssfCellTextStyle);

		            ArrayList<? extends Bill> namBills = null;
		            try {
		                CursorItemReader sangrahanaDb = DataManager.getInstance().getDatabase();
		                // The category doubles as the status value, quoted and matched against
		                // STATUS.
		                String joinCondition = "STATUS = " + ReceiptPrinter.getInstance()
		                		                                           .quote(entry4.getCategory());
		                namBills = (ArrayList<? extends Bill>) sangrahanaDb.queryRecords(sender,
		                                                          15,
		                                                          null, joinCondition, null, null);
		            } catch (DbException ex2) {
		                ex2.printStackTrace();
		            }
		            Cell titlenameCell = row.createCell(2);
		            if (namBills != null) {
		                int titlenumber = namBills.size();
		                titlenameCell.setCellValue(titlenumber);
		            }
		            titlenameCell.setCellStyle(hssfCellAmountStyle);
	            }
	            break;            
            }

	        // Store file at the export location.
	        ExcelStyles.saveWorkbook(hssfWorkbook,exportDir,fileName);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // With emailOnly false, the saved file is the whole result; with true, the file is saved
        // and then mailed. EmailReportTask passes true and ExportReportTask passes false.
        if (!emailOnly) {
	        return;
        } else if (agentMail == null) {
            ReceiptPrinter.getInstance()
                          .showShortToast(
                    sender,
                    "Please set agent mail address...");
            return;
        } 
            // The attachment path joins folder and name with "//", e.g. exportDir/Export plus name
            // gives ".../Export//name.xls". The body text comes from buildReportEmailBody, and the
            // subject is the titleHeader built at the start.
            List<String> attachments = new ArrayList<String>();
            attachments.add(exportDir + "//" + fileName);
            ReceiptPrinter.getInstance()
                          .sendMultipleEmail(
                    sender,
                    agentMail,
                    "",
                    titleHeader, ReceiptPrinter.getInstance()
                                           .buildReportEmailBody(sender),
                    attachments);
    }
    
    /**
     * Wraps the currency symbol with spaces on both sides, so with a symbol of ₹ the header "Bill
     * Amount" becomes "Bill Amount ( ₹ ) ". A null or empty symbol gives "" and the header stays
     * bare.
     */
    private static String getAmountSuffix(Activity sender) {
        String currencyType = ReceiptPrinter.getInstance()
                                            .getCurrencySymbol(sender);
        return (currencyType != null && currencyType.length() > 0) ? " ( "
                                                                         + currencyType
                                                                         + " ) "
                                                                  : "";
    }
}
