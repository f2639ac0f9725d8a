/*
 * Writes a topup report as a one-sheet .xls workbook with Apache POI and can email the saved file.
 * Both public methods lay down the same title and "Report By" lines and column widths. They then
 * switch on the filter index, which picks the type each list element is cast to and the getters
 * that fill each data row. ReceiptPrinter statics handle formatting, folders, currency and mail,
 * and ExcelStyles handles cell styles and saving. An exception anywhere in the build or the save
 * is printed and ends the call before the email step.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.Activity;

import com.veldevia.db.items.detail.ItemAttributes;
import com.veldevia.db.items.detail.ItemAudit;
import com.veldevia.db.items.detail.ItemKey;
import com.veldevia.db.items.detail.ItemNote;
import com.veldevia.db.items.detail.ItemRoute;
import com.veldevia.db.items.detail.ItemTransfer;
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
 * Has no fields, so calls share no state; each call builds its own workbook and styles.
 */
public final class TopupReportExporter {

    /**
     * Sheet layout, using zero-based POI rows: title at 1, operator at 3, From at 4, To at 5,
     * header at 6, and one row per element from 7 on. Every element of itemList must be of the
     * type that filter.getFilterIndex() selects. An empty list still produces a saved file, but
     * with no data rows.
     */
    public static void exportReport(Activity activity, ArrayList itemList, FilterData filter, String dirPath, String fileName, boolean sendEmail, String agentEmail) {
        ReceiptPrinter.getInstance();
        // Built before the try block, so an exception from getSupportTycoon or getDisplayName is
        // not caught here and reaches the caller. The subject is used only if an email is sent.
        String emailSubject = "Topup Report - " + ReceiptPrinter.getSupportTycoon(activity).getDisplayName();

        try {
            ReceiptPrinter.getInstance();
            // Runs first inside the try, so an exception here skips workbook creation, saving and
            // the email.
            ReceiptPrinter.createAppFolder(activity, dirPath);

            // HSSFWorkbook writes the binary .xls format. Styles and fonts are made from this
            // workbook because POI styles belong to the workbook that created them.
            HSSFWorkbook workbook = new HSSFWorkbook();
            CellStyle titleStyle = ExcelStyles.titleStyle(workbook.createCellStyle());
            Font titleFont = ExcelStyles.titleFont(workbook.createFont());
            titleStyle.setFont(titleFont);

            Sheet sheet = workbook.createSheet("Topup Report");

            // POI indices are zero-based, so the title sits in the second row and second column;
            // row 0, row 2 and column 0 of these top rows stay empty.
            Row headerRow = sheet.createRow(1);
            Cell reportTitleCell = headerRow.createCell(1);
            reportTitleCell.setCellValue("Topup Report");
            reportTitleCell.setCellStyle(titleStyle);

            // A separate style and font pair for the metadata lines, because titleStyle is reused
            // later for the table header.
            CellStyle metaStyle = ExcelStyles.labelStyle(workbook.createCellStyle());
            Font metaFont = ExcelStyles.labelFont(workbook.createFont());
            metaStyle.setFont(metaFont);

            Row reportByRow = sheet.createRow(3);
            Cell reportByCell = reportByRow.createCell(1);
            reportByCell.setCellValue("Report By : " + FilterData.getOperatorName(filter.getFilterIndex()));
            reportByCell.setCellStyle(metaStyle);

            Row fromRow = sheet.createRow(4);
            Cell fromCell = fromRow.createCell(1);
            // When isAllDates() is true, the stored start and end times are ignored and both lines
            // read "All". Otherwise each bound goes through ReceiptPrinter.formatDate.
            if (filter.isAllDates()) {
                fromCell.setCellValue("From : All");
            } else {
                ReceiptPrinter.getInstance();
                fromCell.setCellValue("From : " + ReceiptPrinter.formatDate(activity, filter.getStartTime()));
            }
            fromCell.setCellStyle(metaStyle);

            Row toRow = sheet.createRow(5);
            Cell toCell = toRow.createCell(1);
            if (filter.isAllDates()) {
                toCell.setCellValue("To : All");
            } else {
                ReceiptPrinter.getInstance();
                toCell.setCellValue("To : " + ReceiptPrinter.formatDate(activity, filter.getEndTime()));
            }
            toCell.setCellStyle(metaStyle);

            // setColumnWidth counts in 1/256 of a character, so 6000 is about 23 characters.
            // Columns 1 to 7 are widened, while column 0, the running index, keeps the default
            // width.
            sheet.setColumnWidth(7, 6000);
            sheet.setColumnWidth(1, 6000);
            sheet.setColumnWidth(2, 6000);
            sheet.setColumnWidth(3, 6000);
            sheet.setColumnWidth(4, 6000);
            sheet.setColumnWidth(5, 6000);
            sheet.setColumnWidth(6, 6000);

            // These two styles are created once and reused for every data cell. Making a style per
            // cell would run into HSSF's limit on distinct cell styles.
            CellStyle cellStyle = ExcelStyles.textStyle(workbook.createCellStyle());
            CellStyle numberStyle = ExcelStyles.amountStyle(workbook.createCellStyle());

            // The index picks both the element type and the getters behind the Date and Amount
            // columns; cases 0 to 5 exist. Any other value leaves only the title and metadata
            // rows, and that file is still saved.
            switch (filter.getFilterIndex()) {
                case 0:
                    Row filterRow = sheet.createRow(6);
                    // getAgentSuffix adds the currency, so a symbol "$" gives the header "Amount (
                    // $ ) ", while a null or empty symbol leaves plain "Amount".
                    String[] labels = new String[]{"Index", "Date", "Amount" + getAgentSuffix(activity)};
                    ExcelStyles.writeHeaderRow(filterRow, titleStyle, labels, null, null);

                    // The data row is i + 7 and the index cell is i + 1, so the third element (i =
                    // 2) goes to row 9 and shows 3.
                    for (int i = 0; i < itemList.size(); ++i) {
                        Row dataRow = sheet.createRow(i + 7);
                        // A non-ItemKey element throws ClassCastException. The catch below takes
                        // it, so the loop stops, nothing is saved and no email goes out.
                        ItemKey keyItem = (ItemKey) itemList.get(i);
                        Cell indexCell = dataRow.createCell(0);
                        indexCell.setCellValue(i + 1);
                        indexCell.setCellStyle(cellStyle);

                        Cell dateCell = dataRow.createCell(1);
                        ReceiptPrinter.getInstance();
                        // The Date column is the formatted getRevision value, and the Amount
                        // column is getKey run through formatCurrencyFromString. The later cases
                        // follow this pattern with their own getters.
                        dateCell.setCellValue(ReceiptPrinter.formatDate(activity, keyItem.getRevision()));
                        dateCell.setCellStyle(cellStyle);

                        Cell valueCell = dataRow.createCell(2);
                        ReceiptPrinter.getInstance();
                        valueCell.setCellValue(ReceiptPrinter.formatCurrencyFromString(activity, keyItem.getKey()));
                        valueCell.setCellStyle(numberStyle);
                    }
                    break;
                // ItemAttributes elements: getCreatedAt fills Date and getName fills Amount.
                case 1:
                    Row row1 = sheet.createRow(6);
                    String[] columns1 = new String[]{"Index", "Date", "Amount" + getAgentSuffix(activity)};
                    ExcelStyles.writeHeaderRow(row1, titleStyle, columns1, null, null);

                    for (int i = 0; i < itemList.size(); ++i) {
                        Row dataRow = sheet.createRow(i + 7);
                        ItemAttributes attributesItem = (ItemAttributes) itemList.get(i);
                        Cell indexCell = dataRow.createCell(0);
                        indexCell.setCellValue(i + 1);
                        indexCell.setCellStyle(cellStyle);

                        Cell dateCell = dataRow.createCell(1);
                        ReceiptPrinter.getInstance();
                        dateCell.setCellValue(ReceiptPrinter.formatDate(activity, attributesItem.getCreatedAt()));
                        dateCell.setCellStyle(cellStyle);

                        Cell valueCell = dataRow.createCell(2);
                        ReceiptPrinter.getInstance();
                        valueCell.setCellValue(ReceiptPrinter.formatCurrencyFromString(activity, attributesItem.getName()));
                        valueCell.setCellStyle(numberStyle);
                    }
                    break;
                // ItemAudit elements: getVersion fills Date and getAuthor fills Amount.
                case 2:
                    Row row2 = sheet.createRow(6);
                    String[] columns2 = new String[]{"Index", "Date", "Amount" + getAgentSuffix(activity)};
                    ExcelStyles.writeHeaderRow(row2, titleStyle, columns2, null, null);

                    for (int i = 0; i < itemList.size(); ++i) {
                        Row dataRow = sheet.createRow(i + 7);
                        ItemAudit auditItem = (ItemAudit) itemList.get(i);
                        Cell indexCell = dataRow.createCell(0);
                        indexCell.setCellValue(i + 1);
                        indexCell.setCellStyle(cellStyle);

                        Cell dateCell = dataRow.createCell(1);
                        ReceiptPrinter.getInstance();
                        dateCell.setCellValue(ReceiptPrinter.formatDate(activity, auditItem.getVersion()));
                        dateCell.setCellStyle(cellStyle);

                        Cell valueCell = dataRow.createCell(2);
                        ReceiptPrinter.getInstance();
                        valueCell.setCellValue(ReceiptPrinter.formatCurrencyFromString(activity, auditItem.getAuthor()));
                        valueCell.setCellStyle(numberStyle);
                    }
                    break;
                // ItemNote elements: getPriority fills Date and getTitle fills Amount.
                case 3:
                    Row row3 = sheet.createRow(6);
                    String[] columns3 = new String[]{"Index", "Date", "Amount" + getAgentSuffix(activity)};
                    ExcelStyles.writeHeaderRow(row3, titleStyle, columns3, null, null);

                    for (int i = 0; i < itemList.size(); ++i) {
                        Row dataRow = sheet.createRow(i + 7);
                        ItemNote noteItem = (ItemNote) itemList.get(i);
                        Cell indexCell = dataRow.createCell(0);
                        indexCell.setCellValue(i + 1);
                        indexCell.setCellStyle(cellStyle);

                        Cell dateCell = dataRow.createCell(1);
                        ReceiptPrinter.getInstance();
                        dateCell.setCellValue(ReceiptPrinter.formatDate(activity, noteItem.getPriority()));
                        dateCell.setCellStyle(cellStyle);

                        Cell valueCell = dataRow.createCell(2);
                        ReceiptPrinter.getInstance();
                        valueCell.setCellValue(ReceiptPrinter.formatCurrencyFromString(activity, noteItem.getTitle()));
                        valueCell.setCellStyle(numberStyle);
                    }
                    break;
                // ItemRoute elements: getDurationMinutes fills Date and getOrigin fills Amount.
                case 4:
                    Row row4 = sheet.createRow(6);
                    String[] columns4 = new String[]{"Index", "Date", "Amount" + getAgentSuffix(activity)};
                    ExcelStyles.writeHeaderRow(row4, titleStyle, columns4, null, null);

                    for (int i = 0; i < itemList.size(); ++i) {
                        Row dataRow = sheet.createRow(i + 7);
                        ItemRoute routeItem = (ItemRoute) itemList.get(i);
                        Cell indexCell = dataRow.createCell(0);
                        indexCell.setCellValue(i + 1);
                        indexCell.setCellStyle(cellStyle);

                        Cell dateCell = dataRow.createCell(1);
                        ReceiptPrinter.getInstance();
                        dateCell.setCellValue(ReceiptPrinter.formatDate(activity, routeItem.getDurationMinutes()));
                        dateCell.setCellStyle(cellStyle);

                        Cell valueCell = dataRow.createCell(2);
                        ReceiptPrinter.getInstance();
                        valueCell.setCellValue(ReceiptPrinter.formatCurrencyFromString(activity, routeItem.getOrigin()));
                        valueCell.setCellStyle(numberStyle);
                    }
                    break;
                // ItemTransfer elements: getQuantityMoved fills Date and getSourceLocation fills
                // Amount.
                case 5:
                    Row row5 = sheet.createRow(6);
                    String[] columns5 = new String[]{"Index", "Date", "Amount" + getAgentSuffix(activity)};
                    ExcelStyles.writeHeaderRow(row5, titleStyle, columns5, null, null);

                    for (int i = 0; i < itemList.size(); ++i) {
                        Row dataRow = sheet.createRow(i + 7);
                        ItemTransfer transferItem = (ItemTransfer) itemList.get(i);
                        Cell indexCell = dataRow.createCell(0);
                        indexCell.setCellValue(i + 1);
                        indexCell.setCellStyle(cellStyle);

                        Cell dateCell = dataRow.createCell(1);
                        ReceiptPrinter.getInstance();
                        dateCell.setCellValue(ReceiptPrinter.formatDate(activity, transferItem.getQuantityMoved()));
                        dateCell.setCellStyle(cellStyle);

                        Cell valueCell = dataRow.createCell(2);
                        ReceiptPrinter.getInstance();
                        valueCell.setCellValue(ReceiptPrinter.formatCurrencyFromString(activity, transferItem.getSourceLocation()));
                        valueCell.setCellStyle(numberStyle);
                    }
                    break;
            }

            // Runs only after every row is written. The email's attachment path is later built
            // from the same dirPath and fileName.
            ExcelStyles.saveWorkbook(workbook, dirPath, fileName);
        } catch (Exception e) {
            // Any failure, from folder creation through a cast mismatch to saving, is only
            // printed. The method then returns normally, skipping the email.
            e.printStackTrace();
            return;
        }

        // Reached only when saveWorkbook returned without throwing.
        if (sendEmail) {
            // Only null counts as a missing address; an empty string is passed to
            // sendMultipleEmail as it is.
            if (agentEmail == null) {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(activity, "Please set agent mail address...");
            } else {
                List filePaths = new ArrayList<>();
                // The single attachment path joins dirPath and fileName with a double slash.
                filePaths.add(dirPath + "//" + fileName);
                ReceiptPrinter.getInstance();
                ReceiptPrinter.getInstance();
                // buildReportEmailBody takes only the activity, so the body carries nothing from
                // the filter or the rows.
                String emailText = ReceiptPrinter.buildReportEmailBody(activity);
                ReceiptPrinter.sendMultipleEmail(activity, agentEmail, "", emailSubject, emailText, filePaths);
            }
        }
    }

    // Currency suffix appended to the amount column header
    private static String getAgentSuffix(Activity activity) {
        ReceiptPrinter.getInstance();
        String currency = ReceiptPrinter.getCurrencySymbol(activity);
        // Null is checked before length() is called. The result carries a space on each side of
        // the parentheses, or is empty when there is no symbol.
        return currency != null && currency.length() > 0 ? " ( " + currency + " ) " : "";
    }

    /**
     * A variant for a single-date listing. The caller supplies the date label text ready-made, one
     * "Date" line at row 4 replaces From and To, the header moves to row 5 and data starts at row
     * 6. Each row adds Mobile and Type columns. Saving, error handling and the email step match
     * exportReport.
     */
    public static void exportReportWithDate(Activity activity, ArrayList itemList, FilterData filter, String dateText, String dirPath, String fileName, boolean sendEmail, String agentEmail) {
        ReceiptPrinter.getInstance();
        // As in exportReport, this is evaluated outside the try.
        String emailSubject = "Topup Report - " + ReceiptPrinter.getSupportTycoon(activity).getDisplayName();

        try {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.createAppFolder(activity, dirPath);

            HSSFWorkbook workbook = new HSSFWorkbook();
            CellStyle titleStyle = ExcelStyles.titleStyle(workbook.createCellStyle());
            Font titleFont = ExcelStyles.titleFont(workbook.createFont());
            titleStyle.setFont(titleFont);

            Sheet sheet = workbook.createSheet("Topup Report");

            Row headerRow = sheet.createRow(1);
            Cell reportTitleCell = headerRow.createCell(1);
            reportTitleCell.setCellValue("Topup Report");
            reportTitleCell.setCellStyle(titleStyle);

            CellStyle metaStyle = ExcelStyles.labelStyle(workbook.createCellStyle());
            Font metaFont = ExcelStyles.labelFont(workbook.createFont());
            metaStyle.setFont(metaFont);

            Row reportByRow = sheet.createRow(3);
            Cell reportByCell = reportByRow.createCell(1);
            reportByCell.setCellValue("Report By : " + FilterData.getOperatorName(filter.getFilterIndex()));
            reportByCell.setCellStyle(metaStyle);

            Row dateRow = sheet.createRow(4);
            Cell dateCell = dateRow.createCell(1);
            // dateText is written as given; this method reads nothing from filter except its
            // index.
            dateCell.setCellValue("Date : " + dateText);
            dateCell.setCellStyle(metaStyle);

            sheet.setColumnWidth(7, 6000);
            sheet.setColumnWidth(1, 6000);
            sheet.setColumnWidth(2, 6000);
            sheet.setColumnWidth(3, 6000);
            sheet.setColumnWidth(4, 6000);
            sheet.setColumnWidth(5, 6000);
            sheet.setColumnWidth(6, 6000);

            CellStyle cellStyle = ExcelStyles.textStyle(workbook.createCellStyle());
            CellStyle numberStyle = ExcelStyles.amountStyle(workbook.createCellStyle());

            // Only indices 1 to 5 have cases here. Index 0, which exportReport handles with
            // ItemKey, or any other value produces a file with metadata but no table.
            switch (filter.getFilterIndex()) {
                case 1:
                    // The header sits one row higher than in exportReport because the sheet has
                    // one date line instead of two.
                    Row row1 = sheet.createRow(5);
                    String[] columns1 = new String[]{"Index", "Mobile", "Amount" + getAgentSuffix(activity), "Type"};
                    ExcelStyles.writeHeaderRow(row1, titleStyle, columns1, null, null);

                    for (int i = 0; i < itemList.size(); ++i) {
                        // The data row is i + 6, so the first element (i = 0) lands right under
                        // the header with index 1.
                        Row dataRow = sheet.createRow(i + 6);
                        ItemAttributes attributesItem = (ItemAttributes) itemList.get(i);
                        Cell indexCell = dataRow.createCell(0);
                        indexCell.setCellValue(i + 1);
                        indexCell.setCellStyle(cellStyle);

                        Cell mobileCell = dataRow.createCell(1);
                        // The Mobile and Type cells take getLabel and getTag unformatted; only the
                        // amount goes through formatCurrencyFromString.
                        mobileCell.setCellValue(attributesItem.getLabel());
                        mobileCell.setCellStyle(cellStyle);

                        Cell valueCell = dataRow.createCell(2);
                        ReceiptPrinter.getInstance();
                        valueCell.setCellValue(ReceiptPrinter.formatCurrencyFromString(activity, attributesItem.getName()));
                        valueCell.setCellStyle(numberStyle);

                        Cell typeCell = dataRow.createCell(3);
                        typeCell.setCellValue(attributesItem.getTag());
                        typeCell.setCellStyle(numberStyle);
                    }
                    break;
                // ItemAudit elements: getReviewer fills Mobile, getAuthor fills Amount and
                // getApprover fills Type.
                case 2:
                    Row row2 = sheet.createRow(5);
                    String[] columns2 = new String[]{"Index", "Mobile", "Amount" + getAgentSuffix(activity), "Type"};
                    ExcelStyles.writeHeaderRow(row2, titleStyle, columns2, null, null);

                    for (int i = 0; i < itemList.size(); ++i) {
                        Row dataRow = sheet.createRow(i + 6);
                        ItemAudit auditItem = (ItemAudit) itemList.get(i);
                        Cell indexCell = dataRow.createCell(0);
                        indexCell.setCellValue(i + 1);
                        indexCell.setCellStyle(cellStyle);

                        Cell mobileCell = dataRow.createCell(1);
                        mobileCell.setCellValue(auditItem.getReviewer());
                        mobileCell.setCellStyle(cellStyle);

                        Cell valueCell = dataRow.createCell(2);
                        ReceiptPrinter.getInstance();
                        valueCell.setCellValue(ReceiptPrinter.formatCurrencyFromString(activity, auditItem.getAuthor()));
                        valueCell.setCellStyle(numberStyle);

                        Cell typeCell = dataRow.createCell(3);
                        typeCell.setCellValue(auditItem.getApprover());
                        typeCell.setCellStyle(cellStyle);
                    }
                    break;
                // ItemNote elements: getSubtitle fills Mobile, getTitle fills Amount and getFooter
                // fills Type.
                case 3:
                    Row row3 = sheet.createRow(5);
                    String[] columns3 = new String[]{"Index", "Mobile", "Amount" + getAgentSuffix(activity), "Type"};
                    ExcelStyles.writeHeaderRow(row3, titleStyle, columns3, null, null);

                    for (int i = 0; i < itemList.size(); ++i) {
                        Row dataRow = sheet.createRow(i + 6);
                        ItemNote noteItem = (ItemNote) itemList.get(i);
                        Cell indexCell = dataRow.createCell(0);
                        indexCell.setCellValue(i + 1);
                        indexCell.setCellStyle(cellStyle);

                        Cell mobileCell = dataRow.createCell(1);
                        mobileCell.setCellValue(noteItem.getSubtitle());
                        mobileCell.setCellStyle(cellStyle);

                        Cell valueCell = dataRow.createCell(2);
                        ReceiptPrinter.getInstance();
                        valueCell.setCellValue(ReceiptPrinter.formatCurrencyFromString(activity, noteItem.getTitle()));
                        valueCell.setCellStyle(numberStyle);

                        Cell typeCell = dataRow.createCell(3);
                        typeCell.setCellValue(noteItem.getFooter());
                        typeCell.setCellStyle(numberStyle);
                    }
                    break;
                // ItemRoute elements: getDestination fills Mobile, getOrigin fills Amount and
                // getVia fills Type.
                case 4:
                    Row row4 = sheet.createRow(5);
                    String[] columns4 = new String[]{"Index", "Mobile", "Amount" + getAgentSuffix(activity), "Type"};
                    ExcelStyles.writeHeaderRow(row4, titleStyle, columns4, null, null);

                    for (int i = 0; i < itemList.size(); ++i) {
                        Row dataRow = sheet.createRow(i + 6);
                        ItemRoute routeItem = (ItemRoute) itemList.get(i);
                        Cell indexCell = dataRow.createCell(0);
                        indexCell.setCellValue(i + 1);
                        indexCell.setCellStyle(cellStyle);

                        Cell mobileCell = dataRow.createCell(1);
                        mobileCell.setCellValue(routeItem.getDestination());
                        mobileCell.setCellStyle(cellStyle);

                        Cell valueCell = dataRow.createCell(2);
                        ReceiptPrinter.getInstance();
                        valueCell.setCellValue(ReceiptPrinter.formatCurrencyFromString(activity, routeItem.getOrigin()));
                        valueCell.setCellStyle(numberStyle);

                        Cell typeCell = dataRow.createCell(3);
                        typeCell.setCellValue(routeItem.getVia());
                        typeCell.setCellStyle(cellStyle);
                    }
                    break;
                // ItemTransfer elements: getTargetLocation fills Mobile, getSourceLocation fills
                // Amount and getOriginCode fills Type.
                case 5:
                    Row row5 = sheet.createRow(5);
                    String[] columns5 = new String[]{"Index", "Mobile", "Amount" + getAgentSuffix(activity), "Type"};
                    ExcelStyles.writeHeaderRow(row5, titleStyle, columns5, null, null);

                    for (int i = 0; i < itemList.size(); ++i) {
                        Row dataRow = sheet.createRow(i + 6);
                        ItemTransfer transferItem = (ItemTransfer) itemList.get(i);
                        Cell indexCell = dataRow.createCell(0);
                        indexCell.setCellValue(i + 1);
                        indexCell.setCellStyle(cellStyle);

                        Cell mobileCell = dataRow.createCell(1);
                        mobileCell.setCellValue(transferItem.getTargetLocation());
                        mobileCell.setCellStyle(cellStyle);

                        Cell valueCell = dataRow.createCell(2);
                        ReceiptPrinter.getInstance();
                        valueCell.setCellValue(ReceiptPrinter.formatCurrencyFromString(activity, transferItem.getSourceLocation()));
                        valueCell.setCellStyle(numberStyle);

                        Cell typeCell = dataRow.createCell(3);
                        typeCell.setCellValue(transferItem.getOriginCode());
                        typeCell.setCellStyle(cellStyle);
                    }
                    break;
            }

            ExcelStyles.saveWorkbook(workbook, dirPath, fileName);
        } catch (Exception e) {
            // Same as exportReport: the failure is printed and the method returns before the email
            // step.
            e.printStackTrace();
            return;
        }

        // Same email step as exportReport, with the null-only address check and the double-slash
        // attachment path.
        if (sendEmail) {
            if (agentEmail == null) {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(activity, "Please set agent mail address...");
            } else {
                List filePaths = new ArrayList<>();
                filePaths.add(dirPath + "//" + fileName);
                ReceiptPrinter.getInstance();
                ReceiptPrinter.getInstance();
                String emailText = ReceiptPrinter.buildReportEmailBody(activity);
                ReceiptPrinter.sendMultipleEmail(activity, agentEmail, "", emailSubject, emailText, filePaths);
            }
        }
    }
}
