/*
 * Builds a one-sheet HSSF (.xls) profit/loss workbook with Apache POI, saves it through
 * ExcelStyles.saveWorkbook, and can then email it. The sheet has a title row and three metadata
 * rows, followed by a table whose shape depends on filterData.getMode(). Mode 1 lists dates parsed
 * from each row's serial number. Mode 0 lists each row's display name. Any other mode writes only
 * the heading rows. Every amount goes through ReceiptPrinter formatting, so amount cells hold
 * text. If any step in the try block throws, the method logs the error and returns before the
 * email step.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.app.Activity;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelStyles;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public final class ProfitLossExporter {

    /**
     * Writes the current profit/loss result set into an Excel workbook
     * (.xls), optionally emailing it to the tycoon's agent address.
     *
     * @param context       activity used for formatting, folder creation and mailing
     * @param items         rows to export (ordering is preserved)
     * @param filterData    filter/mode metadata written into the header
     * @param outputPath    directory the workbook is created in
     * @param outputName    file name of the workbook
     * @param emailReport   true to also email the workbook as an attachment
     * @param strAgentEmail "to" address when emailReport is set
     */
    public static void writeProfitLossWorkbook(Activity context,
                                               ArrayList items,
                                               FilterData filterData,
                                               String outputPath,
                                               String outputName,
                                               boolean emailReport,
                                               String strAgentEmail) {

        // Built before the try block, so the owner lookup runs even when the workbook later fails
        // to save.
        String strEmailSubject = "Proift/Loss Report - "
                + ReceiptPrinter.getInstance()
                .getOwnerTycoon(context).getDisplayName();

        try {

            // The target folder is created before the workbook is built, so saveWorkbook can write
            // into it.
            ReceiptPrinter.getInstance()
                    .createAppFolder(context, outputPath);

            HSSFWorkbook workbook = new HSSFWorkbook();

            // This title style is reused for the table header row in both modes.
            CellStyle cellStyle = ExcelStyles.titleStyle(workbook.createCellStyle());
            cellStyle.setFont(ExcelStyles.titleFont(workbook.createFont()));

            Sheet sheet = workbook.createSheet("Proift Loss Report");

            // --- Report heading -------------------------------------------
            Row headerRow = sheet.createRow(1);
            // POI indexes rows and cells from zero, so the title lands in the second row and
            // second column of the sheet.
            Cell cell = headerRow.createCell(1);
            cell.setCellValue("Proift/Loss Report");
            cell.setCellStyle(cellStyle);

            // Label style shared by the three metadata rows.
            CellStyle rowStyle = ExcelStyles.labelStyle(workbook.createCellStyle());
            rowStyle.setFont(ExcelStyles.labelFont(workbook.createFont()));

            // --- Report metadata (mode + date window) ----------------------
            headerRow = sheet.createRow(3);
            // Row 3 gives the mode name, rows 4 and 5 give the date window, and the table header
            // starts at row 6.
            cell = headerRow.createCell(1);
            cell.setCellValue("Report By : "
                    + FilterData.getModeName(filterData.getMode()));
            cell.setCellStyle(rowStyle);

            headerRow = sheet.createRow(4);
            cell = headerRow.createCell(1);
            // When isActive() is true the window is printed as All and getFromTime is not read;
            // otherwise the stored from time is formatted as a date.
            if (filterData.isActive()) {
                cell.setCellValue("From : All");
            } else {
                cell.setCellValue("From : "
                        + ReceiptPrinter.getInstance().formatDate(context, filterData.getFromTime()));
            }
            cell.setCellStyle(rowStyle);

            headerRow = sheet.createRow(5);
            cell = headerRow.createCell(1);
            // Same rule as the From row, using getToTime.
            if (filterData.isActive()) {
                cell.setCellValue("To : All");
            } else {
                cell.setCellValue("To : "
                        + ReceiptPrinter.getInstance().formatDate(context, filterData.getToTime()));
            }
            cell.setCellStyle(rowStyle);

            // Widths are in 1/256 of a character, so 6000 is about 23 characters. Columns 1
            // through 7 are widened, and column 0 (Index) keeps the default width.
            sheet.setColumnWidth(7, 6000);
            sheet.setColumnWidth(1, 6000);
            sheet.setColumnWidth(2, 6000);
            sheet.setColumnWidth(3, 6000);
            sheet.setColumnWidth(4, 6000);
            sheet.setColumnWidth(5, 6000);
            sheet.setColumnWidth(6, 6000);

            // Plain-text style for the index and date or name cells.
            CellStyle contentStyle = ExcelStyles.textStyle(workbook.createCellStyle());

            // Style for the profit/loss column.
            CellStyle amountStyle = ExcelStyles.amountStyle(workbook.createCellStyle());

            // --- Table body ------------------------------------------------
            switch (filterData.getMode()) {

                // Date-wise table: header in row 6 and one data row per item from row 7 onward.
                // Items are written in list order.
                case 1: {

                    Row contentRow = sheet.createRow(6);
                    ExcelStyles.writeHeaderRow(contentRow, cellStyle, new String[]{
                            "Index", "Date", "Profit/Loss" + formatCompanyLabel(context)
                    }, null, null);

                    int rowIndex = 7;
                    for (int i = 0; i < items.size(); i++, rowIndex++) {

                        contentRow = sheet.createRow(rowIndex);
                        ProductInfo2 productInfo = (ProductInfo2) items.get(i);

                        cell = contentRow.createCell(0);
                        // Index is 1-based: the first item gets 1 in row 7.
                        cell.setCellValue((i + 1));
                        cell.setCellStyle(contentStyle);

                        // Stays empty when the serial number does not parse, so that row's Date
                        // cell is blank rather than the export failing.
                        String date = "";
                        try {
                            // Expects day, month and year separated by two spaces each, the same
                            // pattern the list adapter parses.
                            long dateTime = (new SimpleDateFormat("dd  MMM  yyyy")).parse(productInfo.getSerialNumber()).getTime();
                            date = ReceiptPrinter.getInstance().formatDate(context, dateTime);
                        } catch (Exception e) {
                        }

                        cell = contentRow.createCell(1);
                        cell.setCellValue(date);
                        cell.setCellStyle(contentStyle);

                        cell = contentRow.createCell(2);
                        // formatAmountByLocale returns a string, so the cell stores text and Excel
                        // will not total it as a number.
                        cell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(context, productInfo.getShippingCost()));
                        cell.setCellStyle(amountStyle);

                    }
                    break;


                }
                // Month-wise table: same layout as mode 1, but the second column is the row's
                // display name and needs no parsing.
                case 0: {
                    Row contentRow = sheet.createRow(6);
                    ExcelStyles.writeHeaderRow(contentRow, cellStyle, new String[]{
                            "Index", "Month-Year", "Profit/Loss" + formatCompanyLabel(context)
                    }, null, null);

                    int rowIndex = 7;
                    for (int i = 0; i < items.size(); i++, rowIndex++) {

                        contentRow = sheet.createRow(rowIndex);
                        ProductInfo2 productInfo = (ProductInfo2) items.get(i);

                        cell = contentRow.createCell(0);
                        // Index is 1-based, matching the date-wise table.
                        cell.setCellValue((i + 1));
                        cell.setCellStyle(contentStyle);

                        cell = contentRow.createCell(1);
                        cell.setCellValue(productInfo.getDisplayName());
                        cell.setCellStyle(contentStyle);


                        cell = contentRow.createCell(2);
                        // Also stored as locale-formatted text, as in mode 1.
                        cell.setCellValue(ReceiptPrinter.getInstance().formatAmountByLocale(context, productInfo.getShippingCost()));
                        cell.setCellStyle(amountStyle);

                    }

                    break;
                }

            }

            // Flush the finished workbook to disk.
            ExcelStyles.saveWorkbook(workbook, outputPath, outputName);

        } catch (Exception e) {
            // A failure while building or saving is only logged, and the email step below is
            // skipped.
            e.printStackTrace();
            // Returning here means a failed write never triggers an email or the missing-address
            // toast.
            return;
        }

        // Reached only after a successful save; a false flag ends the method with the file on
        // disk.
        if (emailReport) {
            // A null address shows a toast and sends nothing. An empty string is not caught here
            // and is passed on.
            if (strAgentEmail == null) {
                ReceiptPrinter.getInstance()
                        .showShortToast(context, "Please set agent mail address...");
            } else {
                List<String> attachmentPaths = new ArrayList<String>();
                // The attachment path joins folder and name with a double slash, giving
                // <outputPath>//<outputName>.
                attachmentPaths.add(outputPath + "//" + outputName);
                // The body comes from buildReportEmailBody, and the third argument is passed as an
                // empty string.
                ReceiptPrinter.getInstance().sendMultipleEmail(context, strAgentEmail, "",
                        strEmailSubject, ReceiptPrinter.getInstance().buildReportEmailBody(context), attachmentPaths);
            }
        }
    }

    /**
     * Builds the currency suffix for the Profit/Loss column header. For a symbol of $ it returns "
     * ( $ ) ", so the header reads "Profit/Loss ( $ ) ".
     */
    private static String formatCompanyLabel(Activity context) {

        String symbol = ReceiptPrinter.getInstance().getCurrencySymbol(context);
        // A null or empty symbol gives an empty suffix, leaving the header as plain Profit/Loss.
        if (symbol != null && symbol.length() > 0) {
            return " ( " + symbol + " ) ";
        }

        return "";
    }


}
