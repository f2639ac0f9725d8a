/*
 * Builds a one-sheet Excel workbook that summarises receipts under the current filter, saves it,
 * and can then email it to the agent. A block of filter labels comes first, then a header row and
 * one row per record, with columns chosen by the report type: 0 gives one detailed row per
 * receipt, and 1 to 4 give one row per date, client, status or payment mode with a receipt count
 * from a separate query. The ReceiptPrinter singleton supplies date and amount formatting, folder
 * setup, toasts and mail. An exception inside the build-and-save block ends with a toast and no
 * mail.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.Activity;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.ReceiptRecord;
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

/**
 * Handles the "Receipt Report" export functionality (Excel, email, toast).
 */
public final class ReceiptsReportExporter {

    /**
     * Exports receipts report to Excel and optionally emails it to the agent.
     *
     * @param activity   the calling activity
     * @param records    list of OrderFormSettings records to export
     * @param filterData current filter data
     * @param folderPath storage folder path
     * @param fileName   output file name
     * @param sendEmail  whether to send email
     * @param agentEmail agent email address
     */
    public static void exportReceiptsReport(Activity activity,
                                            ArrayList records,
                                            FilterData filterData,
                                            String folderPath,
                                            String fileName,
                                            boolean sendEmail,
                                            String agentEmail) {

        // Declared outside the try so that case 0 can reuse one variable for every row's detail
        // record; it holds only the first match of that row's detail query.
        ReceiptRecord receiptRecord;

        ReceiptPrinter rp = ReceiptPrinter.getInstance();
        // The subject is built before the try block, so a failure while reading the owner's
        // display name is not caught here and goes to the caller instead of producing the failure
        // toast.
        String subject = "Receipts Report" + " - " + rp.getOwnerTycoon(activity).getDisplayName();

        try {
            rp = ReceiptPrinter.getInstance();
            // The folder is prepared before any cells are built; if this throws, control jumps to
            // the catch block and nothing is saved or mailed.
            rp.createAppFolder(activity, folderPath);

            // HSSFWorkbook writes the binary .xls format, which holds 65,536 rows per sheet; since
            // data starts at row 9, at most 65,527 records fit.
            HSSFWorkbook mWorkbook = new HSSFWorkbook();

            // The title style and font are made once per workbook and shared by the title cell and
            // by every header row written below.
            CellStyle titleCellStyle = ExcelStyles.titleStyle(mWorkbook.createCellStyle());
            titleCellStyle.setFont(ExcelStyles.titleFont(mWorkbook.createFont()));

            Sheet outboxWK = mWorkbook.createSheet("Receipts Report");
            Cell cell;

            // POI rows and cells are 0-based, so the title lands in the second sheet row, column
            // B, and rows 0 and 2 stay empty as spacing.
            Row row = outboxWK.createRow(1);
            cell = row.createCell(1);
            cell.setCellValue("Receipts Report");
            cell.setCellStyle(titleCellStyle);

            CellStyle reportLabelCellStyle = ExcelStyles.labelStyle(mWorkbook.createCellStyle());
            reportLabelCellStyle.setFont(ExcelStyles.labelFont(mWorkbook.createFont()));

            // Rows 3 to 7 each hold one filter label in column 1 with the label style: report
            // type, from date, to date, clients, then statuses.
            row = outboxWK.createRow(3);
            cell = row.createCell(1);
            cell.setCellValue("Report By : " + FilterData.getReportTypeName(filterData
                              .getReportType()));
            cell.setCellStyle(reportLabelCellStyle);

            row = outboxWK.createRow(4);
            cell = row.createCell(1);
            // When all dates are selected, both the From and To lines read "All" and the stored
            // dates are not formatted at all.
            if (filterData.getAllDates()) {
                cell.setCellValue("From : All");
            } else {
                cell.setCellValue("From : " + rp.formatDate(activity, filterData.getFromDate()));
            }
            cell.setCellStyle(reportLabelCellStyle);

            row = outboxWK.createRow(5);
            cell = row.createCell(1);
            if (filterData.getAllDates()) {
                cell.setCellValue("To : All");
            } else {
                cell.setCellValue("To : " + rp.formatDate(activity, filterData.getToDate()));
            }
            cell.setCellStyle(reportLabelCellStyle);

            row = outboxWK.createRow(6);
            cell = row.createCell(1);
            if (!filterData.getAllTycoons()) {
                int index = 0;
                // Selected clients are joined with commas in the order the key enumeration yields
                // them, using each key's display value; for example, values A and B give "Clients
                // : A,B", and an empty selection gives "Clients : ".
                Enumeration enume = filterData.getSelectedTycoons().keys();
                StringBuffer selectedClients = new StringBuffer();
                while (enume.hasMoreElements()) {
                    if (index > 0) {
                        selectedClients.append(",");
                    }
                    selectedClients.append((String) filterData.getSelectedTycoons().get(enume.nextElement()));
                    ++index;
                }
                cell.setCellValue("Clients : " + selectedClients.toString());
            } else {
                cell.setCellValue("Clients : All");
            }
            cell.setCellStyle(reportLabelCellStyle);

            row = outboxWK.createRow(7);
            cell = row.createCell(1);
            // Built the same way as the clients line, but from the status selection.
            if (!filterData.getAllStatuses()) {
                int index = 0;
                Enumeration enume = filterData.getSelectedStatuses().keys();
                StringBuffer selectedStatuses = new StringBuffer();
                while (enume.hasMoreElements()) {
                    if (index > 0) {
                        selectedStatuses.append(",");
                    }
                    selectedStatuses.append((String) filterData.getSelectedStatuses().get(enume.nextElement()));
                    ++index;
                }
                cell.setCellValue("Status : " + selectedStatuses.toString());
            } else {
                cell.setCellValue("Status : All");
            }
            cell.setCellStyle(reportLabelCellStyle);

            // Set column widths before data cells are created
            outboxWK.setColumnWidth(7, 6000);
            // POI measures width in 1/256 of a character, so 6000 is about 23 characters. Columns
            // 1 to 10 get this width, while column 0, the index column, keeps the default.
            outboxWK.setColumnWidth(1, 6000);
            outboxWK.setColumnWidth(2, 6000);
            outboxWK.setColumnWidth(3, 6000);
            outboxWK.setColumnWidth(4, 6000);
            outboxWK.setColumnWidth(5, 6000);
            outboxWK.setColumnWidth(6, 6000);
            outboxWK.setColumnWidth(8, 6000);
            outboxWK.setColumnWidth(9, 6000);
            outboxWK.setColumnWidth(10, 6000);


            // Text style is for labels and the index; the amount style is for counts and amounts,
            // and case 0 also uses it for the payment mode and cheque/DD columns.
            CellStyle dataCellStyle = ExcelStyles.textStyle(mWorkbook.createCellStyle());
            CellStyle numberCellStyle = ExcelStyles.amountStyle(mWorkbook.createCellStyle());

            // The report type picks the layout, and every branch writes its header at row 8 with
            // record i in row 9 + i. A type outside 0 to 4 saves a sheet with only the title and
            // filter labels.
            switch (filterData.getReportType()) {

                // Date-wise layout: each record's start time is shown as the date and is also the
                // condition for counting that date's receipts.
                case 1:

                    row = outboxWK.createRow(8);

                    String[] headers = new String[]{"Index", "Date",
                                                    "Receipts", "Recvd Amt" + getHeaderSuffix(activity)};

                    ExcelStyles.writeHeaderRow(row, titleCellStyle, headers, null, null);

                    for (int indx = 0; indx < records.size(); indx++) {
                        row = outboxWK.createRow(9 + indx);
                        OrderFormSettings os = (OrderFormSettings) records.get(indx);

                        cell = row.createCell(0);
                        // The shown index starts at 1; for example, the third record (indx 2) goes
                        // into row 11 with index 3.
                        cell.setCellValue((indx + 1));
                        cell.setCellStyle(dataCellStyle);

                        cell = row.createCell(1);
                        cell.setCellValue(rp.formatDate(activity, os.getStartTime()));
                        cell.setCellStyle(dataCellStyle);

                        ArrayList daterecords = null;
                        // The count comes from one extra query per row. Any exception is
                        // swallowed, which leaves daterecords null, so column 2 stays blank but
                        // styled while the rest of the row is still written. The start time is
                        // joined into the DATE condition without quoting.
                        try {
                            daterecords = DataManager.getInstance().getDatabase()
                                                     .queryRecords(activity,
                                                                   17,
                                                                   null,
                                                                   "DATE = " + os.getStartTime(),
                                                                   null,
                                                                   null);
                        } catch (Exception e) {
                        }
                        cell = row.createCell(2);
                        if (daterecords != null) {
                            cell.setCellValue(daterecords.size());
                        }
                        cell.setCellStyle(numberCellStyle);

                        cell = row.createCell(3);
                        // The amount column shows getQuantityRatio formatted for the device
                        // locale.
                        cell.setCellValue(rp.formatAmountByLocale(activity, os.getQuantityRatio()));
                        cell.setCellStyle(numberCellStyle);
                    }
                    break;

                // Client-wise layout: getEmail serves both as the client shown in column 1 and,
                // passed through rp.quote, as the CLIENT_NAME value in the count query.
                case 2:

                    row = outboxWK.createRow(8);

                    String[] headers2 = new String[]{"Index", "Client",
                                                     "Receipts", "Amount" + getHeaderSuffix(activity)};

                    ExcelStyles.writeHeaderRow(row, titleCellStyle, headers2, null, null);

                    for (int indx = 0; indx < records.size(); indx++) {
                        row = outboxWK.createRow(9 + indx);
                        OrderFormSettings os = (OrderFormSettings) records.get(indx);

                        cell = row.createCell(0);
                        cell.setCellValue((indx + 1));
                        cell.setCellStyle(dataCellStyle);

                        cell = row.createCell(1);
                        cell.setCellValue(os.getEmail());
                        cell.setCellStyle(dataCellStyle);

                        ArrayList daterecords = null;
                        try {
                            daterecords = DataManager.getInstance().getDatabase()
                                                     .queryRecords(activity,
                                                                   17,
                                                                   null,
                                                                   "CLIENT_NAME = " + rp.quote(
                                                                           os.getEmail()),
                                                                   null,
                                                                   null);
                        } catch (Exception e) {
                        }

                        cell = row.createCell(2);
                        if (daterecords != null) {
                            cell.setCellValue(daterecords.size());
                        }
                        cell.setCellStyle(numberCellStyle);

                        cell = row.createCell(3);
                        cell.setCellValue(rp.formatAmountByLocale(activity, os.getQuantityRatio()));
                        cell.setCellStyle(numberCellStyle);
                    }

                    break;

                // Status-wise layout: getExecuteLabel is both the status shown and the quoted
                // STATUS value in the count query.
                case 3:

                    row = outboxWK.createRow(8);

                    String[] headers3 = new String[]{"Index", "Status",
                                                     "Receipts", "Amount" + getHeaderSuffix(activity)};

                    ExcelStyles.writeHeaderRow(row, titleCellStyle, headers3, null, null);

                    for (int indx = 0; indx < records.size(); indx++) {
                        row = outboxWK.createRow(9 + indx);
                        OrderFormSettings os = (OrderFormSettings) records.get(indx);

                        cell = row.createCell(0);
                        cell.setCellValue((indx + 1));
                        cell.setCellStyle(dataCellStyle);

                        cell = row.createCell(1);
                        cell.setCellValue(os.getExecuteLabel());
                        cell.setCellStyle(dataCellStyle);

                        ArrayList daterecords = null;
                        try {
                            daterecords = DataManager.getInstance().getDatabase()
                                                     .queryRecords(activity,
                                                                   17,
                                                                   null,
                                                                   "STATUS = " + rp.quote(
                                                                           os.getExecuteLabel()),
                                                                   null,
                                                                   null);
                        } catch (Exception e) {
                        }

                        cell = row.createCell(2);
                        if (daterecords != null) {
                            cell.setCellValue(daterecords.size());
                        }
                        cell.setCellStyle(numberCellStyle);

                        cell = row.createCell(3);
                        cell.setCellValue(rp.formatAmountByLocale(activity, os.getQuantityRatio()));
                        cell.setCellStyle(numberCellStyle);
                    }

                    break;

                // Payment-mode layout: getQuantity holds the payment mode code for each summary
                // record.
                case 4:

                    row = outboxWK.createRow(8);

                    String[] headers5 = new String[]{"Index", "Payment Mode",
                                                     "Receipts", "Amount" + getHeaderSuffix(activity)};

                    ExcelStyles.writeHeaderRow(row, titleCellStyle, headers5, null, null);

                    for (int indx = 0; indx < records.size(); indx++) {
                        row = outboxWK.createRow(9 + indx);
                        OrderFormSettings os = (OrderFormSettings) records.get(indx);

                        cell = row.createCell(0);
                        cell.setCellValue((indx + 1));
                        cell.setCellStyle(dataCellStyle);

                        cell = row.createCell(1);
                        // Codes 0, 1 and 2 become Cash, Cheque and DD; any other code leaves
                        // column 1 empty but styled. The count query below uses the raw numeric
                        // code, unquoted.
                        switch (os.getQuantity()) {
                            case 0:
                                cell.setCellValue("Cash");
                                break;

                            case 1:
                                cell.setCellValue("Cheque");
                                break;

                            case 2:
                                cell.setCellValue("DD");
                                break;
                        }
                        cell.setCellStyle(dataCellStyle);

                        ArrayList daterecords = null;
                        try {
                            daterecords = DataManager.getInstance().getDatabase()
                                                     .queryRecords(activity,
                                                                   17,
                                                                   null,
                                                                   "PAYMENT_TYPE = " + os.getQuantity(),
                                                                   null,
                                                                   null);
                        } catch (Exception e) {
                        }

                        cell = row.createCell(2);
                        if (daterecords != null) {
                            cell.setCellValue(daterecords.size());
                        }
                        cell.setCellStyle(numberCellStyle);

                        cell = row.createCell(3);
                        cell.setCellValue(rp.formatAmountByLocale(activity, os.getQuantityRatio()));
                        cell.setCellStyle(numberCellStyle);
                    }

                    break;

                // Receipt-wise layout with eleven columns and one row per receipt; unlike the
                // summary layouts it has no count column.
                case 0:
                    row = outboxWK.createRow(8);

                    String[] headers4 = new String[]{"Index", "Receipt #",
                                                     "Date", "Client", "Bill", "Recvd Amt" + getHeaderSuffix(activity), "Payment Mode", "Cheque/DD Name", "Cheque/DD Bank", "Cheque/DD Branch", "Status"};

                    ExcelStyles.writeHeaderRow(row, titleCellStyle, headers4, null, null);

                    for (int indx = 0; indx < records.size(); indx++) {
                        row = outboxWK.createRow(9 + indx);
                        OrderFormSettings os = (OrderFormSettings) records.get(indx);

                        cell = row.createCell(0);
                        cell.setCellValue((indx + 1));
                        cell.setCellStyle(dataCellStyle);

                        cell = row.createCell(1);
                        // The display name is the receipt number, and the detail lookup below uses
                        // it as its key.
                        cell.setCellValue(os.getDisplayName());
                        cell.setCellStyle(dataCellStyle);

                        cell = row.createCell(2);
                        // This layout dates each receipt with getUpdatedAt, unlike the date-wise
                        // layout, which uses the start time.
                        cell.setCellValue(rp.formatDate(activity, os.getUpdatedAt()));
                        cell.setCellStyle(dataCellStyle);

                        cell = row.createCell(3);
                        cell.setCellValue(os.getEmail());
                        cell.setCellStyle(dataCellStyle);

                        cell = row.createCell(4);
                        cell.setCellValue(os.getReference());
                        cell.setCellStyle(dataCellStyle);

                        cell = row.createCell(5);
                        cell.setCellValue(rp.formatAmountByLocale(activity, os.getQuantityRatio()));
                        cell.setCellStyle(numberCellStyle);

                        cell = row.createCell(6);
                        // The mode name comes from FilterData.getPaymentModeName instead of the
                        // inline switch used by the payment-mode layout.
                        cell.setCellValue(FilterData.getPaymentModeName(os.getQuantity()));
                        cell.setCellStyle(numberCellStyle);

                        // The detail lookup is keyed on the quoted receipt number, and only its
                        // first result fills columns 7 to 9.
                        ArrayList receiptRecords = null;
                        try {
                            receiptRecords = DataManager.getInstance().getDatabase()
                                                        .queryRecords(activity,
                                                                      36,
                                                                      null,
                                                                      "RECEIPT=" + rp.quote(os.getDisplayName()),
                                                                      null,
                                                                      null);
                        } catch (Exception e) {
                            // A failed detail lookup aborts the whole export
                            throw e;
                        }

                        // With no matching detail record, cells 7 to 9 are never created; a null
                        // field inside a found record leaves only that cell empty.
                        if (receiptRecords != null && receiptRecords.size() > 0) {
                            receiptRecord = (ReceiptRecord) receiptRecords.get(0);
                            cell = row.createCell(7);
                            if (receiptRecord.getStoreName() != null) {
                                cell.setCellValue(receiptRecord.getStoreName());
                            }
                            cell.setCellStyle(numberCellStyle);

                            cell = row.createCell(8);
                            if (receiptRecord.getPhone() != null) {
                                cell.setCellValue(receiptRecord.getPhone());
                            }
                            cell.setCellStyle(numberCellStyle);

                            cell = row.createCell(9);
                            if (receiptRecord.getAddress() != null) {
                                cell.setCellValue(receiptRecord.getAddress());
                            }
                            cell.setCellStyle(numberCellStyle);
                        }

                        // The status is written whether or not a detail record was found, so
                        // column 10 is always filled.
                        cell = row.createCell(10);
                        cell.setCellValue(os.getExecuteLabel());
                        cell.setCellStyle(dataCellStyle);
                    }

                    break;

                default:
                    break;
            }

            // Saving stays inside the try, so a write failure also shows the failure toast and
            // skips the mail.
            ExcelStyles.saveWorkbook(mWorkbook, folderPath, fileName);
        } catch (Exception e) {
            // Failures are printed and shown to the user, and no mail is sent.
            e.printStackTrace();
            activity.runOnUiThread(() -> ReceiptPrinter.showShortToast(activity, "Receipts report export failed"));
            return;
        }

        // Reached only after the workbook was saved, so the attachment path points to this
        // call's file.
        if (sendEmail) {
            // Reached only when mail was asked for; a null agent address shows a toast and sends
            // nothing, and the saved file is left in place.
            if (agentEmail == null) {
                rp = ReceiptPrinter.getInstance();
                rp.showShortToast(activity, "Please set agent mail address...");
            } else {
                List<String> attachmentList = new ArrayList<String>();
                // The single attachment is the file just saved, built from the same folder and
                // file name passed to saveWorkbook.
                attachmentList.add(folderPath + "//" + fileName);

                rp = ReceiptPrinter.getInstance();
                rp = ReceiptPrinter.getInstance();
                // Sends to the agent address with the subject built at the start and a body from
                // buildReportEmailBody.
                rp.sendMultipleEmail(activity, agentEmail, "", subject,
                                     rp.buildReportEmailBody(activity), attachmentList);
            }
        }

        return;
    }

    /**
     * Wraps the currency symbol for column headers; for example, "$" gives " ( $ ) ", so the
     * header reads "Amount ( $ ) ". A null or empty symbol returns "" and leaves the headers bare.
     */
    private static String getHeaderSuffix(Activity activity) {
        ReceiptPrinter rp = ReceiptPrinter.getInstance();
        String currency = rp.getCurrencySymbol(activity);
        if (currency != null && currency.length() > 0) {
            return " ( " + currency + " ) ";
        }
        return "";
    }
}
