/*
 * Writes a tax report as a single-sheet .xls workbook with Apache POI, saves it under the given
 * folder and optionally mails it. exportTaxReport lays out a fixed block in column B (title in row
 * 1, filter summary in rows 3 to 8), then a header row at row 9 and one data row per list element
 * from row 10, choosing columns by the filter's report type. Type 0 casts elements to TradeRecord
 * and types 1 to 3 cast them to Bill; sales totals come from table 16 queries. getCurrencySuffix
 * supplies the currency tag appended to amount column titles.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.Activity;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelStyles;

import java.util.ArrayList;
import java.util.Enumeration;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public final class TaxReportExporter {
    /**
     * Preconditions: fd is non-null and each element of taxes matches fd's report type
     * (TradeRecord for type 0, Bill for 1 to 3), or the cast throws and is caught. Any exception
     * while building or saving aborts the method: the stack trace is printed, a toast appears only
     * when sendMail is true, and nothing is mailed. Callers cannot tell success from failure.
     */
    public static void exportTaxReport(android.app.Activity activity, java.util.ArrayList taxes, com.veldevia.ui.sangrahana.standalone.sales.reports.taxes.FilterData fd,
                                      String exportDir, String fileName, boolean sendMail, String emailTo) {
        // The subject is built before the try, so an exception here reaches the caller instead of
        // the catch below.
        String mailSubject = "Tax Report - " + ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName();

        try {
            // The folder is created first so that saveWorkbook at the end has a destination.
            ReceiptPrinter.getInstance().createAppFolder(activity, exportDir);

            HSSFWorkbook wb = new HSSFWorkbook();
            // The title style is reused later for the column header row.
            CellStyle titleCellStyle = ExcelStyles.titleStyle(wb.createCellStyle());
            titleCellStyle.setFont(ExcelStyles.titleFont(wb.createFont()));


            //Create title
            Sheet sheet1 = wb.createSheet("Tax Report");
            // POI rows and cells are zero-based, so the title sits in row 2, column B when the
            // sheet is opened.
            Row row = sheet1.createRow(1);
            Cell cell = row.createCell(1);
            cell.setCellValue("Tax Report");
            cell.setCellStyle(titleCellStyle);

            CellStyle labelCellStyle = ExcelStyles.labelStyle(wb.createCellStyle());
            labelCellStyle.setFont(ExcelStyles.labelFont(wb.createFont()));

            //Create filter data info
            row = sheet1.createRow(3);
            cell = row.createCell(1);
            cell.setCellValue("Report By : " + fd.getReportTypeName(fd.getReportType()));
            cell.setCellStyle(labelCellStyle);


            row = sheet1.createRow(4);
            cell = row.createCell(1);
            // When isAllDates is set, both From and To show All and the stored dates are not read.
            if (fd.isAllDates()) {
                cell.setCellValue("From : All");
            } else {
                cell.setCellValue("From : " + ReceiptPrinter.getInstance().formatDate(activity, fd.getFromDate()));
            }
            cell.setCellStyle(labelCellStyle);


            row = sheet1.createRow(5);
            cell = row.createCell(1);
            if (fd.isAllDates()) {
                cell.setCellValue("To : All");
            } else {
                cell.setCellValue("To : " + ReceiptPrinter.getInstance().formatDate(activity, fd.getToDate()));
            }
            cell.setCellStyle(labelCellStyle);

            row = sheet1.createRow(6);
            cell = row.createCell(1);
            // Selected taxes are listed as the map's values joined by commas, in whatever order
            // keys() enumerates them; e.g. values GST and VAT give "Tax : GST,VAT".
            if (!fd.isAllTaxes()) {
                Enumeration taxKeySet = fd.getTaxes().keys();
                int i = 0;
                StringBuffer buff = new StringBuffer();
                while (taxKeySet.hasMoreElements()) {
                    // The counter only decides whether a comma goes before the next value.
                    if (i > 0) {
                        buff.append(",");
                    }
                    buff.append(fd.getTaxes().get(taxKeySet.nextElement()));
                    i++;
                }

                cell.setCellValue("Tax : " + buff.toString());

            } else {
                cell.setCellValue("Tax : All");
            }
            cell.setCellStyle(labelCellStyle);

            row = sheet1.createRow(7);
            cell = row.createCell(1);
            if (!fd.isAllClients()) {
                Enumeration clientKeySet = fd.getClients().keys();
                int i = 0;
                StringBuffer buff = new StringBuffer();
                while (clientKeySet.hasMoreElements()) {
                    if (i > 0) {
                        buff.append(",");
                    }
                    buff.append(fd.getClients().get(clientKeySet.nextElement()));
                    i++;
                }
                // The row is labelled Flats instead of Clients when isFlagThreeSet is true; the
                // values listed are the same.
                if(ReceiptPrinter.getInstance().isFlagThreeSet(activity))
                	cell.setCellValue("Flats : " + buff.toString());
                else
                	cell.setCellValue("Clients : " + buff.toString());
            } else {
            	if(ReceiptPrinter.getInstance().isFlagThreeSet(activity))
            		cell.setCellValue("Flats : All");
            	else
                	cell.setCellValue("Clients : All");
            }
            cell.setCellStyle(labelCellStyle);

            row = sheet1.createRow(8);
            cell = row.createCell(1);
            if (!fd.isAllCommodities()) {
                Enumeration clientKeySet = fd.getCommodities().keys();
                int i = 0;
                StringBuffer buff = new StringBuffer();
                while (clientKeySet.hasMoreElements()) {
                    if (i > 0) {
                        buff.append(",");
                    }
                    buff.append(fd.getCommodities().get(clientKeySet.nextElement()));
                    i++;
                }

                cell.setCellValue("Commodities : " + buff.toString());

            } else {
                cell.setCellValue("Commodities : All");
            }
            cell.setCellStyle(labelCellStyle);

            // Widths are in units of 1/256 of a character, so 6000 is about 23 characters; columns
            // 1 to 7 get it and column 0 (Index) keeps the default.
            sheet1.setColumnWidth(7, 6000);
            sheet1.setColumnWidth(1, 6000);
            sheet1.setColumnWidth(2, 6000);
            sheet1.setColumnWidth(3, 6000);
            sheet1.setColumnWidth(4, 6000);
            sheet1.setColumnWidth(5, 6000);
            sheet1.setColumnWidth(6, 6000);

            // These two styles are created once and shared by every data cell instead of one style
            // per cell.
            CellStyle textStyle = ExcelStyles.textStyle(wb.createCellStyle());
            CellStyle amountStyle = ExcelStyles.amountStyle(wb.createCellStyle());

            // The report type picks the layout; a value outside 0 to 3 writes the filter block
            // with no column header or data rows.
            switch (fd.getReportType()) {
                case 0:
                    //titles
                    row = sheet1.createRow(9);

                    // Six columns: index, tax label, registration category, rate, and the summed
                    // sales and tax amounts.
                    ExcelStyles.writeHeaderRow(row, titleCellStyle, new String[]{
                            "Index", "Tax Name", "Tax ID", "Tax %", "Sales Amt" + getCurrencySuffix(activity), "Tax Amt" + getCurrencySuffix(activity)
                    }, null, null);

                    //data
                    for (int i = 0; i < taxes.size(); i++) {
                        // Data starts right under the header, so element i goes to row 10 + i;
                        // e.g. i = 2 lands in row 12, shown as row 13.
                        row = sheet1.createRow(10 + i);

                        TradeRecord tax = (TradeRecord) taxes.get(i);

                        cell = row.createCell(0);
                        // The index is 1-based and written as a number.
                        cell.setCellValue(i + 1);
                        cell.setCellStyle(textStyle);

                        cell = row.createCell(1);
                        cell.setCellValue(tax.getLabel());
                        cell.setCellStyle(textStyle);

                        cell = row.createCell(2);
                        // The ID the screen shows: the registration (table 28) the tax's remarks name.
                        ArrayList regs = DataManager.getInstance().getDatabase().queryRecords(activity, 28, null, "ID = ?", null, null, tax.getRemarks());
                        // Only the first matching record is used; when the query returns null, the
                        // cell stays empty but keeps the text style.
                        if (regs != null)
                            cell.setCellValue(((TradeRecord) regs.get(0)).getCategory());
                        cell.setCellStyle(textStyle);

                        cell = row.createCell(3);
                        // The Tax % cell holds getAmount as text through string concatenation, not
                        // as a numeric value.
                        cell.setCellValue(tax.getAmount() + "");
                        cell.setCellStyle(textStyle);

                        ArrayList entries = null;
                        String[] selColumns = new String[]{"AMOUNT", "TAX_AMOUNT"};

                        try {
                            // Table 16 entries are matched on TAX_ID equal to the quoted tax
                            // title; a query failure is swallowed, leaving entries null so both
                            // totals stay 0.
                            entries = DataManager.getInstance().getDatabase().queryRecords(activity, 16, null, "TAX_ID = " + ReceiptPrinter.getInstance().quote(tax.getTitle()), null, null);
                        } catch (Exception ignored) {
                        }
                        // Sales sums getAmount and tax sums getDepth over the matched entries;
                        // e.g. entries (100, 5) and (200, 10) give 300 and 15.
                        float salesAmt = 0;
                        float taxAmt = 0;
                        if (entries != null) {
                            for (int k = 0; k < entries.size(); k++) {
                                ProductInfo2 pi2_ = (ProductInfo2) entries.get(k);
                                salesAmt += pi2_.getAmount();
                                taxAmt += pi2_.getDepth();
                            }
                        }

                        cell = row.createCell(4);
                        // Amounts are formatted for the locale and stored as text, not as numeric
                        // cells.
                        cell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, salesAmt) + "");
                        cell.setCellStyle(amountStyle);

                        cell = row.createCell(5);
                        cell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, taxAmt) + "");
                        cell.setCellStyle(amountStyle);


                    }


                    break;
                case 1:
                    //titles
                    row = sheet1.createRow(9);

                    // Four columns; every value comes straight from the Bill, with no extra query.
                    ExcelStyles.writeHeaderRow(row, titleCellStyle, new String[]{
                            "Index", "Month-Year", "Sales Amt" + getCurrencySuffix(activity), "Tax Amt" + getCurrencySuffix(activity)
                    }, null, null);

                    //data
                    for (int i = 0; i < taxes.size(); i++) {
                        row = sheet1.createRow(10 + i);

                        // Month-Year comes from getMonth, Sales Amt from getTaxAmount
                        // and Tax Amt from getPaidAmount.
                        Bill bill = (Bill) taxes.get(i);

                        cell = row.createCell(0);
                        cell.setCellValue(i + 1);
                        cell.setCellStyle(textStyle);

                        cell = row.createCell(1);
                        cell.setCellValue(bill.getMonth());
                        cell.setCellStyle(textStyle);

                        cell = row.createCell(2);
                        cell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, bill.getTaxAmount()) + "");
                        cell.setCellStyle(amountStyle);

                        cell = row.createCell(3);
                        cell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, bill.getPaidAmount()) + "");
                        cell.setCellStyle(amountStyle);
                    }
                    break;
                case 2:
                    //titles
                    row = sheet1.createRow(9);

                    ExcelStyles.writeHeaderRow(row, titleCellStyle, new String[]{
                            "Index", "Client", "Sales Amt" + getCurrencySuffix(activity), "Tax Amt" + getCurrencySuffix(activity)
                    }, null, null);

                    //data
                    for (int i = 0; i < taxes.size(); i++) {
                        row = sheet1.createRow(10 + i);

                        Bill bill = (Bill) taxes.get(i);

                        cell = row.createCell(0);
                        cell.setCellValue(i + 1);
                        cell.setCellStyle(textStyle);

                        cell = row.createCell(1);
                        // getReceiptType supplies the client name shown here and is also the value
                        // matched against CLIENT_NAME below.
                        cell.setCellValue(bill.getReceiptType());
                        cell.setCellStyle(textStyle);

                        ArrayList entries = null;
                        String[] selColumns = new String[]{"AMOUNT"};

                        try {
                            // Only AMOUNT is requested; a query failure is swallowed and leaves
                            // entries null, so sales stays 0.
                            entries = DataManager.getInstance().getDatabase().queryRecords(activity, 16, selColumns, "CLIENT_NAME" + "=" + ReceiptPrinter.getInstance().quote(bill.getReceiptType()), null, null);
                        } catch (Exception ignored) {
                        }
                        float salesAmt = 0;
                        if (entries != null) {
                            for (int k = 0; k < entries.size(); k++) {
                                ProductInfo2 pi2_ = (ProductInfo2) entries.get(k);
                                salesAmt += pi2_.getAmount();
                            }
                        }

                        cell = row.createCell(2);
                        cell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, salesAmt) + "");
                        cell.setCellStyle(amountStyle);

                        cell = row.createCell(3);
                        // Tax Amt comes from the Bill's getPaidAmount, not from the queried
                        // entries.
                        cell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, bill.getPaidAmount()) + "");
                        cell.setCellStyle(amountStyle);
                    }
                    break;
                case 3:

                    //titles
                    row = sheet1.createRow(9);

                    ExcelStyles.writeHeaderRow(row, titleCellStyle, new String[]{
                            "Index", "Commodity", "Sales Amt" + getCurrencySuffix(activity), "Tax Amt" + getCurrencySuffix(activity)
                    }, null, null);

                    //data
                    for (int i = 0; i < taxes.size(); i++) {
                        row = sheet1.createRow(10 + i);

                        Bill bill = (Bill) taxes.get(i);

                        cell = row.createCell(0);
                        cell.setCellValue(i + 1);
                        cell.setCellStyle(textStyle);

                        cell = row.createCell(1);
                        // Here getReceiptType holds the commodity name, which is matched against
                        // COMMODITY_NAME below.
                        cell.setCellValue(bill.getReceiptType());
                        cell.setCellStyle(textStyle);

                        ArrayList entries = null;
                        String[] selColumns = new String[]{"AMOUNT"};

                        try {
                            entries = DataManager.getInstance().getDatabase().queryRecords(activity, 16, selColumns, "COMMODITY_NAME" + "=" + ReceiptPrinter.getInstance().quote(bill.getReceiptType()), null, null);
                        } catch (Exception ignored) {
                        }
                        float salesAmt = 0;
                        if (entries != null) {
                            for (int k = 0; k < entries.size(); k++) {
                                ProductInfo2 pi2_ = (ProductInfo2) entries.get(k);
                                salesAmt += pi2_.getAmount();
                            }
                        }

                        cell = row.createCell(2);
                        cell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, salesAmt) + "");
                        cell.setCellStyle(amountStyle);

                        cell = row.createCell(3);
                        // As in the client layout, Tax Amt is the Bill's getPaidAmount.
                        cell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, bill.getPaidAmount()) + "");
                        cell.setCellStyle(amountStyle);
                    }
                    break;

            }

            // Saving runs only after every row is built; an exception here also lands in the catch
            // and skips mailing.
            ExcelStyles.saveWorkbook(wb, exportDir, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            if (sendMail) {
                // The toast is posted to the UI thread because the report tasks call this method
                // from doInBackground.
                activity.runOnUiThread(() -> ReceiptPrinter.showShortToast(activity, "Unable to export tax report..."));
            }
            return;
        }

        // Mailing runs after the try, only when saving succeeded. A null address shows a
        // toast and sends nothing. An empty address passes this check.
        if (sendMail) {
            if (emailTo == null) {
                ReceiptPrinter.getInstance().showShortToast(activity, "Please set agent mail address...");
            } else {
                ArrayList fileNames = new ArrayList();
                // The attachment path joins folder and name with a double slash, e.g.
                // dir//file.xls.
                fileNames.add(exportDir + "//" + fileName);
                // The recipient is emailTo, the second address argument is empty, and the body
                // comes from buildReportEmailBody.
                ReceiptPrinter.getInstance().sendMultipleEmail(activity, emailTo, "", mailSubject, ReceiptPrinter.getInstance().buildReportEmailBody(activity), fileNames);
            }
        }
    }

    // Currency symbol in brackets for column titles, or an empty string when none is set
    private static String getCurrencySuffix(Activity activity) {
        String currencyTitle;
        String currencySymbol = ReceiptPrinter.getInstance().getCurrencySymbol(activity);
        // Null and empty symbols both give an empty suffix; a symbol $ gives " ( $ ) ", so a
        // column title reads "Sales Amt ( $ ) ".
        if (currencySymbol != null && currencySymbol.length() > 0) {
            currencyTitle = " ( " + currencySymbol + " ) ";
        } else {
            currencyTitle = "";
        }
        return currencyTitle;
    }
}
