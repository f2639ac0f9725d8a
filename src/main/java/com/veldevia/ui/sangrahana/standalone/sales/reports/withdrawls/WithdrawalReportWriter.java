/*
 * Builds an Excel 97 workbook of withdrawals and receipts with Apache POI, saves it under the
 * given folder and name, and then can mail it. The sheet has a title at row 1, report-by and
 * date-range lines at rows 3 to 5, a header at row 6, and one row per record from row 7. Which
 * columns appear depends on the filter type. ReceiptPrinter formats dates, amounts and the
 * currency symbol, and ExcelStyles supplies the styles and writes the file. The background report
 * task calls exportReport with sendMail false and a null address.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.Activity;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelStyles;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Static-only writer; records must hold OrderFormSettings objects, since each element is cast to
 * that type.
 */
public final class WithdrawalReportWriter {
	
    // Export Withdrawals and Receipts report
    public static void exportReport(Activity activity,  ArrayList records,  FilterData filterData,  String fileFolder,  String fileName,  boolean sendMail,  String mailAddress){
        // The subject is built before the try, alongside the other report inputs.
        String subject = "Withdrawal & Receipts Report - " + ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName();
        try{
            // The target folder is created before the workbook is built, so saving at the end has
            // a place to write.
            ReceiptPrinter.getInstance().createAppFolder(activity, fileFolder);
            // Create Excel workbook
            HSSFWorkbook workBook = new HSSFWorkbook();
            // Every style and font is created from this one workbook, because POI styles belong to
            // the workbook that made them.
            CellStyle styleHeader = ExcelStyles.titleStyle(workBook.createCellStyle()) ;
            Font fontHeader = ExcelStyles.titleFont(workBook.createFont());
            styleHeader.setFont(fontHeader);
            // create excel sheet 1
            Sheet excelSheet = workBook.createSheet("Withdrawal & Receipts Report");
            // POI rows and columns are zero-based, so the title sits in the second row and second
            // column, leaving column 0 and row 0 empty.
            Row row = excelSheet.createRow(1);
            Cell cellRow = row.createCell(1);
            cellRow.setCellValue("Withdrawals & Receipts Report");
            cellRow.setCellStyle(styleHeader);
            // Info style
            CellStyle styleInfo =  ExcelStyles.labelStyle(workBook.createCellStyle());
            Font fontInfo = ExcelStyles.labelFont(workBook.createFont());
            styleInfo.setFont(fontInfo);
            // Add report info in the top of report.
            // Here, we have only report by
            row = excelSheet.createRow(3);
            // The report-by label comes from FilterData.getFilterName for the same filter type
            // that picks the body layout below.
            cellRow = row.createCell(1);
            cellRow.setCellValue("Report By : " + FilterData.getFilterName(filterData.getFilterType()));
            cellRow.setCellStyle(styleInfo);
            // Here, we have only start date of report
            row = excelSheet.createRow(4);
            cellRow = row.createCell(1);
            // When all dates are selected, both the From and To lines read All, and the stored
            // dates are not formatted.
            if (filterData.isAllDates()) {
                cellRow.setCellValue("From : All");
            } else {
                cellRow.setCellValue("From : " + ReceiptPrinter.getInstance().formatDate(activity, filterData.getFromDate()));
            }
            cellRow.setCellStyle(styleInfo);
            // Here, we have only end date of report
            row = excelSheet.createRow(5);
            cellRow = row.createCell(1);
            if (filterData.isAllDates()) {
                cellRow.setCellValue("To : All");
            } else {
                cellRow.setCellValue("To : " + ReceiptPrinter.getInstance().formatDate(activity, filterData.getToDate()));
            }
            cellRow.setCellStyle(styleInfo);
            // Set fixed width for each column
            excelSheet.setColumnWidth(7, 6000);
            excelSheet.setColumnWidth(1, 6000);
            excelSheet.setColumnWidth(2, 6000);
            excelSheet.setColumnWidth(3, 6000);
            excelSheet.setColumnWidth(4, 6000);
            excelSheet.setColumnWidth(5, 6000);
            excelSheet.setColumnWidth(6, 6000);
            excelSheet.setColumnWidth(8, 6000);
            excelSheet.setColumnWidth(9, 6000);
            excelSheet.setColumnWidth(10, 6000);
            // Styles for body
            CellStyle orderformStyle = ExcelStyles.textStyle(workBook.createCellStyle());
            // Amount cells use this separate style; all other body cells share the text style.
            CellStyle numberStyle = ExcelStyles.amountStyle(workBook.createCellStyle());
            // Create report according to filter type
            OrderFormSettings orderformSettings;
            // The same counter drives the sheet row, record i lands on row i + 7, and its 1-based
            // index is i + 1.
            int i = 0;
			// Filter type 0 writes five columns and type 1 writes three. Any other type writes no
			// header and no rows, but the workbook is still saved with its title and info lines.
			switch (filterData.getFilterType()) {
                // Report with voucher number, date, type and amount
                case 0:
                    row = excelSheet.createRow(6);
                    ExcelStyles.writeHeaderRow(row, styleHeader, new String[] {"Index","Voucher #","Date","Type","Amount" + getUserSuffix(activity)},null, null);

                    i = 0;
                    while (i < records.size()){
                        // For three records, the rows are 7, 8 and 9 with index values 1, 2 and 3,
                        // directly under the header at row 6.
                        row = excelSheet.createRow(i + 7);
                        orderformSettings = (OrderFormSettings) records.get(i);
                        cellRow = row.createCell(0);
                        cellRow.setCellValue(i + 1);
                        cellRow.setCellStyle(orderformStyle);
                        cellRow = row.createCell(1);
                        cellRow.setCellValue(orderformSettings.getDisplayName());
                        cellRow.setCellStyle(orderformStyle);
                        cellRow = row.createCell(2);
                        // This layout dates each row by getUpdatedAt; the type 1 layout uses
                        // getStartTime instead.
                        cellRow.setCellValue(ReceiptPrinter.getInstance().formatDate(activity, orderformSettings.getUpdatedAt()));
                        cellRow.setCellStyle(orderformStyle);
                        // Page size 2 labels the row Withdrawal and 4 labels it Receipt; any other
                        // value leaves the Type cell uncreated.
                        if (orderformSettings.getPageSize() ==  2){
                            cellRow = row.createCell(3);
                            cellRow.setCellValue("Withdrawal");
                            cellRow.setCellStyle(orderformStyle);
                        } else if (orderformSettings.getPageSize() ==  4){
                            cellRow = row.createCell(3);
                            cellRow.setCellValue("Receipt");
                            cellRow.setCellStyle(orderformStyle);
                        }
                        cellRow = row.createCell(4);
                        // The amount is written as text formatted for the locale, not as a numeric
                        // cell.
                        cellRow.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, orderformSettings.getQuantityRatio()));
                        cellRow.setCellStyle(numberStyle);
                        i++;
                    }
                    break;
                // Report with date and amount
                case 1:
                    // The header row sits at the same row 6 as in type 0, with only Index, Date
                    // and Amount.
                    row = excelSheet.createRow(6);
                    ExcelStyles.writeHeaderRow(row, styleHeader, new String[] {"Index","Date","Amount" + getUserSuffix(activity)},null, null);
                    i = 0;
                    while (i < records.size()){
                        row = excelSheet.createRow(i + 7);
                        orderformSettings = (OrderFormSettings) records.get(i);
                        cellRow = row.createCell(0);
                        cellRow.setCellValue(i + 1);
                        cellRow.setCellStyle(orderformStyle);
                        cellRow = row.createCell(1);
                        // The date here comes from getStartTime, and the amount moves to column 2.
                        cellRow.setCellValue(ReceiptPrinter.getInstance().formatDate(activity,orderformSettings.getStartTime()));
                        cellRow.setCellStyle(orderformStyle);
                        cellRow = row.createCell(2);
                        cellRow.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(activity, orderformSettings.getQuantityRatio()));
                        cellRow.setCellStyle(numberStyle);
                        i++;
                    }
                    break;
            }
            // Write excel to file
            ExcelStyles.saveWorkbook(workBook, fileFolder, fileName);
        // If any error occurred then print it
        } catch (Exception e) {
            // Errors are only printed, and the mail step below is skipped.
            e.printStackTrace(); 
            // Returning here means a failed build or save never reaches the mail step, and the
            // caller gets no signal beyond the printed trace.
            return;
        }
        // Here, send email with report file as attachment
        if(sendMail){
            // A null address only shows a toast and no mail is sent; an empty address is not
            // caught here and goes on to the mail call.
            if(mailAddress == null){
            	ReceiptPrinter.getInstance().showShortToast(activity, "Please set agent mail address...");
            }
            else{
                List<String> vFileAttatchment = new ArrayList<String>();
                // The attachment path joins the folder and name with a literal double slash rather
                // than File.separator.
                vFileAttatchment.add(new StringBuilder(String.valueOf(fileFolder)).append("//").append(fileName).toString());
                ReceiptPrinter.getInstance().sendMultipleEmail(activity, mailAddress, "", subject, ReceiptPrinter.getInstance().buildReportEmailBody(activity), vFileAttatchment);
            }
        }
    }
    
    /**
     * Produces the currency suffix for the Amount header. For symbol $ the header becomes Amount (
     * $ ) with spaces around the symbol.
     */
    private static String getUserSuffix(Activity activity){
        String currSymbol = ReceiptPrinter.getInstance().getCurrencySymbol(activity);
        // A null or empty symbol yields an empty suffix, leaving the header as plain Amount.
        if(currSymbol != null && currSymbol.length() > 0){
            return " ( " + currSymbol + " ) ";
        } else {
            return "";
        }
    }
}
