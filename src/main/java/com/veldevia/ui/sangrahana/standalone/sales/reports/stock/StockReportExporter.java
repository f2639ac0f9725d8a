/*
 * Writes a stock report as an .xls workbook with Apache POI and can then mail it. The sheet holds
 * a title, five summary lines describing the filter, a header row chosen by filter type, and one
 * row per item with its position, name, volume and rounded sale price. Building and saving share
 * one try block, so any failure there shows a toast and skips the mail step. The mail step
 * therefore runs only after a successful save.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.app.Activity;

import com.veldevia.db.items.CommoditiesItem;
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

/**
 * Writes the stock report as an Excel workbook and can mail it afterwards.
 */
public final class StockReportExporter {

    /**
     * Generates an Excel report from the given items and saves it to the specified directory.
     *
     * @param context      The calling activity.
     * @param items        List of stock items to include in the report.
     * @param filterData   Active filter state object, carrying the categories, commodities, stock levels, and filter type choices.
     * @param outputPath   Folder where the .xls file should be created.
     * @param fileName     Name of the .xls file to produce.
     * @param sendEmail    If {@code true}, the saved file is mailed afterwards.
     * @param emailAddress The recipient address used when {@code sendEmail} is {@code true}.
     */
    public static void exportStockReport(Activity context, ArrayList items, FilterData filterData, String outputPath, String fileName, boolean sendEmail, String emailAddress) {
        // The title is built before the try block and is used by the mail step below.
        String title = "Stock Report - " + ReceiptPrinter.getInstance().getOwnerTycoon(context).getDisplayName();
        try {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.createAppFolder(context, outputPath);
            // HSSFWorkbook writes the older binary .xls format, which matches the .xls names the
            // export tasks generate.
            HSSFWorkbook workbook = new HSSFWorkbook();
            // The same style serves the title cell and the column header row.
            CellStyle headerStyle = ExcelStyles.titleStyle(workbook.createCellStyle());
            headerStyle.setFont(ExcelStyles.titleFont(workbook.createFont()));
            Sheet sheet = workbook.createSheet("Stock Report");
            // POI rows and columns are zero-based, so row 1, column 2 is cell C2; the summary
            // lines go in C4 to C8, leaving sheet row 3 blank.
            Cell titleCell = sheet.createRow(1).createCell(2);
            titleCell.setCellValue("Stock Report");
            titleCell.setCellStyle(headerStyle);
            CellStyle subHeaderStyle = ExcelStyles.labelStyle(workbook.createCellStyle());
            subHeaderStyle.setFont(ExcelStyles.labelFont(workbook.createFont()));
            Cell reportByCell = sheet.createRow(3).createCell(2);
            reportByCell.setCellValue("Report By : " + FilterData.getTypeName(filterData.getFilterType()));
            reportByCell.setCellStyle(subHeaderStyle);
            Cell typeCell = sheet.createRow(4).createCell(2);
            // The freeItem flag only picks this label; every entry in items is written below
            // regardless of it.
            typeCell.setCellValue("Type : " + (filterData.freeItem ? "Free Item" : "Sale Item"));
            typeCell.setCellStyle(subHeaderStyle);
            Cell stocksCell = sheet.createRow(5).createCell(2);
            // When isStockAll is false, the chosen option values are joined with commas in
            // enumeration order, so Low and Out give "Stocks : Low,Out"; i only keeps a comma off
            // the first value. An empty table leaves nothing after "Stocks : ".
            if (!filterData.isStockAll()) {
                Enumeration stockKeys = filterData.getStockPositionOptions().keys();
                StringBuffer stocksText = new StringBuffer();
                int i = 0;
                while (stockKeys.hasMoreElements()) {
                    if (i > 0) {
                        stocksText.append(",");
                    }
                    stocksText.append((String) filterData.getStockPositionOptions().get(stockKeys.nextElement()));
                    i++;
                }
                stocksCell.setCellValue("Stocks : " + stocksText.toString());
            } else {
                stocksCell.setCellValue("Stocks : All");
            }
            stocksCell.setCellStyle(subHeaderStyle);
            Cell categoriesCell = sheet.createRow(6).createCell(2);
            // Categories, and commodities after them, are summarised the same way, falling back to
            // All when the matching is...All check is true.
            if (!filterData.isCategoryAll()) {
                Enumeration catKeys = filterData.getCategories().keys();
                StringBuffer catText = new StringBuffer();
                int i = 0;
                while (catKeys.hasMoreElements()) {
                    if (i > 0) {
                        catText.append(",");
                    }
                    catText.append((String) filterData.getCategories().get(catKeys.nextElement()));
                    i++;
                }
                categoriesCell.setCellValue("Categories : " + catText.toString());
            } else {
                categoriesCell.setCellValue("Categories : All");
            }
            categoriesCell.setCellStyle(subHeaderStyle);
            Cell commoditiesCell = sheet.createRow(7).createCell(2);
            if (!filterData.isCommodityAll()) {
                Enumeration commodityKeys = filterData.getCommodities().keys();
                StringBuffer commoditiesText = new StringBuffer();
                int i = 0;
                while (commodityKeys.hasMoreElements()) {
                    if (i > 0) {
                        commoditiesText.append(",");
                    }
                    commoditiesText.append((String) filterData.getCommodities().get(commodityKeys.nextElement()));
                    i++;
                }
                commoditiesCell.setCellValue("Commodities : " + commoditiesText.toString());
            } else {
                commoditiesCell.setCellValue("Commodities : All");
            }
            commoditiesCell.setCellStyle(subHeaderStyle);
            // POI widths are in 1/256 of a character, so 6000 is about 23 characters; columns 1 to
            // 7 get this width and column 0, the Index column, keeps the default.
            sheet.setColumnWidth(7, 6000);
            sheet.setColumnWidth(0 + 1, 6000);
            sheet.setColumnWidth(0 + 2, 6000);
            sheet.setColumnWidth(0 + 3, 6000);
            sheet.setColumnWidth(0 + 4, 6000);
            sheet.setColumnWidth(0 + 5, 6000);
            sheet.setColumnWidth(0 + 6, 6000);
            CellStyle valueBorderStyle = ExcelStyles.textStyle(workbook.createCellStyle());
            CellStyle numberStyle = ExcelStyles.amountStyle(workbook.createCellStyle());
            filterData.getEnabledLevels();
            filterData.getEnabledLevels();
            // Type 0 names rows by getSupplier under Category, as the category screen does; type 1
            // uses getCategoryName under Commodity, as the commodity screen does. Any other type
            // saves only the title and summary lines.
            switch (filterData.getFilterType()) {
                case 0:
                    ExcelStyles.writeHeaderRow(sheet.createRow(8), headerStyle, new String[]{"Index", "Category", "Stock", "Cost Price"}, null, null);
                    for (int i = 0; i < items.size(); i++) {
                        // Item i goes to row i + 9, below the header at row 8, and its Index shows
                        // i + 1; the third item (i = 2) is sheet row 12 and reads 3.
                        Row row = sheet.createRow(i + 9);
                        CommoditiesItem stockItem = (CommoditiesItem) items.get(i);
                        Cell cellIdx = row.createCell(0);
                        cellIdx.setCellValue(i + 1);
                        cellIdx.setCellStyle(valueBorderStyle);
                        Cell catCell = row.createCell(0 + 1);
                        catCell.setCellValue(stockItem.getSupplier());
                        catCell.setCellStyle(valueBorderStyle);
                        Cell qtyCell = row.createCell(0 + 2);
                        // Volume is written as stored; only the price goes through
                        // roundToConfiguredPlaces.
                        qtyCell.setCellValue(stockItem.getVolume());
                        qtyCell.setCellStyle(numberStyle);
                        Cell priceCell = row.createCell(0 + 3);
                        priceCell.setCellValue(ReceiptPrinter.getInstance().roundToConfiguredPlaces(stockItem.getSalePrice()));
                        priceCell.setCellStyle(numberStyle);
                    }
                    break;
                case 1:
                    ExcelStyles.writeHeaderRow(sheet.createRow(8), headerStyle, new String[]{"Index", "Commodity", "Stock", "Cost Price"}, null, null);
                    for (int i = 0; i < items.size(); i++) {
                        Row row = sheet.createRow(i + 9);
                        CommoditiesItem stockItem = (CommoditiesItem) items.get(i);
                        Cell cellIdx = row.createCell(0);
                        cellIdx.setCellValue(i + 1);
                        cellIdx.setCellStyle(valueBorderStyle);
                        Cell commCell = row.createCell(0 + 1);
                        commCell.setCellValue(stockItem.getCategoryName());
                        commCell.setCellStyle(valueBorderStyle);
                        Cell qtyCell = row.createCell(0 + 2);
                        qtyCell.setCellValue(stockItem.getVolume());
                        qtyCell.setCellStyle(numberStyle);
                        Cell priceCell = row.createCell(0 + 3);
                        priceCell.setCellValue(ReceiptPrinter.getInstance().roundToConfiguredPlaces(stockItem.getSalePrice()));
                        priceCell.setCellStyle(numberStyle);
                    }
                    break;
                default:
                    break;
            }
            // Saving is the last step inside the try block, so a failed save also takes the toast
            // path and sends no mail.
            ExcelStyles.saveWorkbook(workbook, outputPath, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            // The toast goes through runOnUiThread because the export tasks call this method from
            // their background step.
            context.runOnUiThread(() -> ReceiptPrinter.showShortToast(context, "Unable to create stock report..."));
            return;
        }
        // This is reached only after a successful save; if sendEmail is set but there is no
        // address, a toast is shown and nothing is mailed.
        if (sendEmail) {
            if (emailAddress == null) {
                ReceiptPrinter.getInstance().showShortToast(context, "Please set agent mail address...");
                return;
            }
            List<String> emailAttachments = new ArrayList<>();
            // The single attachment is the saved workbook, found by joining outputPath and
            // fileName.
            emailAttachments.add(outputPath + "//" + fileName);
            String body = ReceiptPrinter.getInstance().buildReportEmailBody(context);
            // The title built before the try block and the body from buildReportEmailBody go to
            // emailAddress together with the attachment.
            ReceiptPrinter.getInstance().sendMultipleEmail(context, emailAddress, "", title, body, emailAttachments);
        }
    }
}
