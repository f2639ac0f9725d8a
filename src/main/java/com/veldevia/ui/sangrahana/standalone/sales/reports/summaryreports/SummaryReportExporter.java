/*
 * Builds an Excel workbook of summary rows, saves it, and can mail it to an agent address.
 * exportSummaryReport creates the target folder and one sheet with a title row. It adds a header
 * row chosen by periodType and one data row per list item, then writes the file through
 * ExcelStyles.saveWorkbook. Mailing runs only after a successful save, so any failure while
 * building or saving sends no mail. getCompanyTag supplies the currency suffix for the money
 * column headers, and the formatting and mail work goes through static ReceiptPrinter helpers.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.app.Activity;

import com.veldevia.db.items.InventoryLevel;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelStyles;

import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public final class SummaryReportExporter
{

    public static String FROM_DATE_KEY = "FROM_DATE";
    public static String TO_DATE_KEY = "TO_DATE";

    /**
     * periodType picks the layout. 0 labels column 1 "Month-Year", 1 labels it "Date", and any other value
     * saves a sheet with only the title. Items in rows are cast to InventoryLevel, so any
     * other type aborts the sheet and the save.
     */
    public static void exportSummaryReport(Activity activity, ArrayList rows, int periodType, String folder, String fileName, boolean mailToAgent, String mailAddress)
    {
        ReceiptPrinter.getInstance();
        // The subject is built outside the try block. An exception from getOwnerTycoon or
        // getDisplayName is therefore not caught below and leaves the method before any file work.
        // The subject reads "Summary Report - " followed by the owner's display name.
        String subject = (new StringBuilder()).append("Summary Report - ").append(ReceiptPrinter.getOwnerTycoon(activity).getDisplayName()).toString();
        try
        {
            ReceiptPrinter.getInstance();
            // Creating the folder comes before any workbook work. An exception here is caught
            // below and ends the method with nothing saved or mailed.
            ReceiptPrinter.createAppFolder(activity, folder);
            HSSFWorkbook workbook = new HSSFWorkbook();
            // Styles and fonts are created from this workbook because POI styles belong to the
            // workbook that made them. The title style is also reused for the header row.
            CellStyle titleStyle = ExcelStyles.titleStyle(workbook.createCellStyle());
            titleStyle.setFont(ExcelStyles.titleFont(workbook.createFont()));
            Sheet sheet = workbook.createSheet("Summary Report");
            // POI indexes are zero-based. The title lands in cell B2, the header in row index 3
            // (Excel row 4) and data from row index 4 (Excel row 5).
            Row row = sheet.createRow(1);
            Cell cell = row.createCell(1);
            cell.setCellValue("Summary Report");
            cell.setCellStyle(titleStyle);
            CellStyle labelStyle = ExcelStyles.labelStyle(workbook.createCellStyle());
            labelStyle.setFont(ExcelStyles.labelFont(workbook.createFont()));
            // Columns 1 to 14 all get width 6000 in POI's units of 1/256 of a character, about 23
            // characters. Column 0, which holds the index, keeps the default width.
            sheet.setColumnWidth(7, 6000);
            sheet.setColumnWidth(1, 6000);
            sheet.setColumnWidth(2, 6000);
            sheet.setColumnWidth(3, 6000);
            sheet.setColumnWidth(4, 6000);
            sheet.setColumnWidth(5, 6000);
            sheet.setColumnWidth(6, 6000);
            sheet.setColumnWidth(8, 6000);
            sheet.setColumnWidth(9, 6000);
            sheet.setColumnWidth(10, 6000);
            sheet.setColumnWidth(11, 6000);
            sheet.setColumnWidth(12, 6000);
            sheet.setColumnWidth(13, 6000);
            sheet.setColumnWidth(14, 6000);
            // textStyle goes on the index and name cells and amountStyle on every other data cell.
            CellStyle textStyle = ExcelStyles.textStyle(workbook.createCellStyle());
            CellStyle amountStyle = ExcelStyles.amountStyle(workbook.createCellStyle());
            switch(periodType)
            {
            default:
                break;

            case 0:
            	 // Fourteen labels fill header columns 0 to 13, matching the fourteen cells
            	 // written per data row. Eight money labels get the currency tag: with a symbol
            	 // "$", "Bill Amount" becomes "Bill Amount ( $ ) ", and with no symbol it stays
            	 // "Bill Amount".
            	 ExcelStyles.writeHeaderRow(sheet.createRow(3), titleStyle, (new String[] {
                         "Index", "Month-Year", "Bills", (new StringBuilder("Bill Amount")).append(getCompanyTag(activity)).toString(), "Receipts", (new StringBuilder("Receipt Amount")).append(getCompanyTag(activity)).toString(), "Withdrawals", (new StringBuilder("Withdrawal Amount")).append(getCompanyTag(activity)).toString(), (new StringBuilder("Tax Amount")).append(getCompanyTag(activity)).toString(), (new StringBuilder("Sales Amt")).append(getCompanyTag(activity)).toString(), (new StringBuilder("Margin")).append(getCompanyTag(activity)).toString(), "Expenses", (new StringBuilder("Expense Amount")).append(getCompanyTag(activity)).toString(), 
                         (new StringBuilder("Profit/Loss")).append(getCompanyTag(activity)).toString()
                     }), null, null);
                    // Item j goes to sheet row j + 4 with index j + 1, so three items land in row
                    // indexes 4, 5 and 6, labelled 1, 2 and 3. An empty list leaves the sheet with
                    // only the title and header.
                    for(int j = 0; j < rows.size(); j++)
                    {
                        Row row1 = sheet.createRow(j + 4);
                        InventoryLevel inventorylevel = (InventoryLevel)rows.get(j);
                        Cell cell1 = row1.createCell(0);
                        cell1.setCellValue(j + 1);
                        cell1.setCellStyle(textStyle);
                        Cell cell6 = row1.createCell(1);
                        cell6.setCellValue(inventorylevel.getName());
                        cell6.setCellStyle(textStyle);
                        // Columns 2, 4, 6 and 11 take getOnHand, getDaysOfSupply,
                        // getBackorderCount and getCapacity as they are. Columns 3, 5, 7, 8, 9,
                        // 10, 12 and 13 pass their getter's value through formatAmountByLocale
                        // first. In header terms, "Bills" takes getOnHand and "Bill Amount" takes
                        // getReorderLevel.
                        Cell cell11 = row1.createCell(2);
                        cell11.setCellValue(inventorylevel.getOnHand());
                        cell11.setCellStyle(amountStyle);
                        Cell cell14 = row1.createCell(3);
                        ReceiptPrinter.getInstance();
                        cell14.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel.getReorderLevel()));
                        cell14.setCellStyle(amountStyle);
                        Cell cell17 = row1.createCell(4);
                        cell17.setCellValue(inventorylevel.getDaysOfSupply());
                        cell17.setCellStyle(amountStyle);
                        Cell cell20 = row1.createCell(5);
                        ReceiptPrinter.getInstance();
                        cell20.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel.getLeadTime()));
                        cell20.setCellStyle(amountStyle);
                        Cell cell23 = row1.createCell(6);
                        cell23.setCellValue(inventorylevel.getBackorderCount());
                        cell23.setCellStyle(amountStyle);
                        Cell cell26 = row1.createCell(7);
                        ReceiptPrinter.getInstance();
                        cell26.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel.getUnitCost()));
                        cell26.setCellStyle(amountStyle);
                        Cell cell29 = row1.createCell(8);
                        ReceiptPrinter.getInstance();
                        cell29.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel.getSafetyStock()));
                        cell29.setCellStyle(amountStyle);
                        Cell cell32 = row1.createCell(9);
                        ReceiptPrinter.getInstance();
                        cell32.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel.getTargetLevel()));
                        cell32.setCellStyle(amountStyle);
                        Cell cell35 = row1.createCell(10);
                        ReceiptPrinter.getInstance();
                        cell35.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel.getAverageUsage()));
                        cell35.setCellStyle(amountStyle);
                        Cell cell38 = row1.createCell(11);
                        cell38.setCellValue(inventorylevel.getCapacity());
                        cell38.setCellStyle(amountStyle);
                        Cell cell41 = row1.createCell(12);
                        ReceiptPrinter.getInstance();
                        cell41.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel.getFillRate()));
                        cell41.setCellStyle(amountStyle);
                        Cell cell44 = row1.createCell(13);
                        ReceiptPrinter.getInstance();
                        cell44.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel.getSpoilageRate()));
                        cell44.setCellStyle(amountStyle);
                    }

                    break;

            // This layout matches case 0 except that the second header reads "Date" instead of
            // "Month-Year". Any change to the columns has to be made in both cases to keep the two
            // layouts matching.
            case 1:
            	 ExcelStyles.writeHeaderRow(sheet.createRow(3), titleStyle, (new String[] {
                         "Index", "Date", "Bills", (new StringBuilder("Bill Amount")).append(getCompanyTag(activity)).toString(), "Receipts", (new StringBuilder("Receipt Amount")).append(getCompanyTag(activity)).toString(), "Withdrawals", (new StringBuilder("Withdrawal Amount")).append(getCompanyTag(activity)).toString(), (new StringBuilder("Tax Amount")).append(getCompanyTag(activity)).toString(), (new StringBuilder("Sales Amt")).append(getCompanyTag(activity)).toString(), (new StringBuilder("Margin")).append(getCompanyTag(activity)).toString(), "Expenses", (new StringBuilder("Expense Amount")).append(getCompanyTag(activity)).toString(), 
                         (new StringBuilder("Profit/Loss")).append(getCompanyTag(activity)).toString()
                     }), null, null);
                    for(int k = 0; k < rows.size(); k++)
                    {
                        // Same row numbering and column-to-getter mapping as the loop in case 0.
                        Row row2 = sheet.createRow(k + 4);
                        InventoryLevel inventorylevel1 = (InventoryLevel)rows.get(k);
                        Cell cell2 = row2.createCell(0);
                        cell2.setCellValue(k + 1);
                        cell2.setCellStyle(textStyle);
                        Cell cell7 = row2.createCell(1);
                        cell7.setCellValue(inventorylevel1.getName());
                        cell7.setCellStyle(textStyle);
                        Cell cell12 = row2.createCell(2);
                        cell12.setCellValue(inventorylevel1.getOnHand());
                        cell12.setCellStyle(amountStyle);
                        Cell cell15 = row2.createCell(3);
                        ReceiptPrinter.getInstance();
                        cell15.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel1.getReorderLevel()));
                        cell15.setCellStyle(amountStyle);
                        Cell cell18 = row2.createCell(4);
                        cell18.setCellValue(inventorylevel1.getDaysOfSupply());
                        cell18.setCellStyle(amountStyle);
                        Cell cell21 = row2.createCell(5);
                        ReceiptPrinter.getInstance();
                        cell21.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel1.getLeadTime()));
                        cell21.setCellStyle(amountStyle);
                        Cell cell24 = row2.createCell(6);
                        cell24.setCellValue(inventorylevel1.getBackorderCount());
                        cell24.setCellStyle(amountStyle);
                        Cell cell27 = row2.createCell(7);
                        ReceiptPrinter.getInstance();
                        cell27.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel1.getUnitCost()));
                        cell27.setCellStyle(amountStyle);
                        Cell cell30 = row2.createCell(8);
                        ReceiptPrinter.getInstance();
                        cell30.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel1.getSafetyStock()));
                        cell30.setCellStyle(amountStyle);
                        Cell cell33 = row2.createCell(9);
                        ReceiptPrinter.getInstance();
                        cell33.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel1.getTargetLevel()));
                        cell33.setCellStyle(amountStyle);
                        Cell cell36 = row2.createCell(10);
                        ReceiptPrinter.getInstance();
                        cell36.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel1.getAverageUsage()));
                        cell36.setCellStyle(amountStyle);
                        Cell cell39 = row2.createCell(11);
                        cell39.setCellValue(inventorylevel1.getCapacity());
                        cell39.setCellStyle(amountStyle);
                        Cell cell42 = row2.createCell(12);
                        ReceiptPrinter.getInstance();
                        cell42.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel1.getFillRate()));
                        cell42.setCellStyle(amountStyle);
                        Cell cell45 = row2.createCell(13);
                        ReceiptPrinter.getInstance();
                        cell45.setCellValue(ReceiptPrinter.formatAmountByLocale(activity, inventorylevel1.getSpoilageRate()));
                        cell45.setCellStyle(amountStyle);
                    }

                    break;
            }
            // This line runs only if every row was written. Any exception skips the save and the
            // mail, and is printed.
            ExcelStyles.saveWorkbook(workbook, folder, fileName);
        }
        catch(Exception exception)
        {
            // The printed stack trace is the only record of the failure. The caller gets no return
            // value or exception, and no toast is shown.
            exception.printStackTrace();
            return;
        }

        // The mail step runs only after the save succeeded.
        if(mailToAgent)
        {
            // With mailToAgent false the method ends after the save. Only null is checked here, so
            // an empty address still reaches sendMultipleEmail.
            if(mailAddress == null)
            {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(activity, "Please set agent mail address...");
            } else
            {
                ArrayList attachments = new ArrayList();
                // The attachment path joins folder and fileName with "//", so folder "Reports" and
                // file "summary.xls" give "Reports//summary.xls".
                attachments.add((new StringBuilder(String.valueOf(folder))).append("//").append(fileName).toString());
                ReceiptPrinter.getInstance();
                ReceiptPrinter.getInstance();
                // The body is built for this activity by ReceiptPrinter, while the subject was
                // fixed at the start of the method.
                String body = ReceiptPrinter.buildReportEmailBody(activity);
                ReceiptPrinter.sendMultipleEmail(activity, mailAddress, "", subject, body, attachments);
            }
        }
    }

    /**
     * Returns the currency symbol wrapped as " ( symbol ) " with spaces on both sides, or "" when
     * the symbol is null or empty. Each money label calls it afresh, so one header row reads the
     * symbol eight times.
     */
    private static String getCompanyTag(Activity activity)
    {
        ReceiptPrinter.getInstance();
        String symbol = ReceiptPrinter.getCurrencySymbol(activity);
        if(symbol != null && symbol.length() > 0)
            return (new StringBuilder(" ( ")).append(symbol).append(" ) ").toString();
        else
            return "";
    }

}
