/*
 * Starts PDF generation jobs and supplies the cell and number formatting those jobs share. Each
 * start method builds a fresh VoucherPrinter, passes it with its inputs to a background task and
 * executes that task; some first create the target directory and the rest do not. VoucherPdfTask
 * fills layoutMode, numberFormat and decimalPlaces from settings, then calls createCell and
 * formatAmount, which read those fields, and records errorMessage on failure. createColumnTable
 * sizes an item table from five boolean settings.
 */
package com.veldevia.util.pdf;

import android.app.Activity;
import android.os.Handler;

import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.Order;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.SaleRecord2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.format.NumberFormatter;

import java.util.Objects;

import java.awt.Color;

public final class VoucherPrinter {
    public static int DEFAULT_PAGE_LIMIT = 730;
    /**
     * Only the exact text 1 gives the font-and-highlight style in createCell; any other text uses
     * the body font. It must be set before createCell runs, since createCell calls equals on it.
     */
    String layoutMode;
    int decimalPlaces;
    /**
     * Set by a failing VoucherPdfTask to its exception message, which may be null; the same text
     * is sent with Handler message 1.
     */
    public String errorMessage = null;
    /**
     * Null or any text other than the one pattern checked in formatAmount selects grouped
     * formatting.
     */
    String numberFormat = null;

    /**
     * A fresh VoucherPrinter per call keeps one job's settings and error text apart from
     * another's. The directory is created before the task writes into it.
     */
    public static void startOrderVoucher(Activity activity, Order order, String directory, String fileName, Handler handler) {
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createDirectory(directory);
        VoucherPrinter voucherPrinter = new VoucherPrinter();
        InvoicePdfTask invoicePdfTask = new InvoicePdfTask(
                Objects.requireNonNull(voucherPrinter), activity, order, directory, fileName, handler);
        // AsyncTask.execute must be called on the UI thread and each task instance runs only once,
        // so a new task is built on every call.
        invoicePdfTask.execute(new Void[0x0]);
    }

    /**
     * Unlike startOrderVoucher this does not create the directory, and the task receives one empty
     * string as its parameter.
     */
    public static void startAmountVoucher(Activity activity, String directory, String fileName, Handler handler) {
        VoucherPrinter voucherPrinter = new VoucherPrinter();
        InvoicePdfTask3 invoicePdfTaskN = new InvoicePdfTask3(Objects
                .requireNonNull(voucherPrinter), activity, directory, fileName, handler);
        invoicePdfTaskN.execute(new String[]{""});
    }

    public static void startBillVoucher(Activity activity, Bill bill, String directory, String fileName, Handler handler) {
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createDirectory(directory);
        VoucherPrinter voucherPrinter = new VoucherPrinter();
        PdfInvoiceTask pdfInvoiceTask = new PdfInvoiceTask(Objects
                .requireNonNull(voucherPrinter), activity, bill, directory, fileName, handler);
        Void[] voidArr = new Void[0x0];
        pdfInvoiceTask.execute(voidArr);
    }

    public static void startStringVoucher(Activity activity, String directory, String fileName, Handler handler) {
        VoucherPrinter voucherPrinter = new VoucherPrinter();
        InvoicePdfTask2 invoicePdfTaskN = new InvoicePdfTask2(Objects
                .requireNonNull(voucherPrinter), activity, directory, fileName, handler);
        invoicePdfTaskN.execute(new String[]{""});
    }

    /**
     * Sample payment receipt (fixed text, zero amounts); does not create the directory itself.
     */
    public static void startPlainVoucher(Activity activity, String directory, String fileName, Handler handler) {
        new ReceiptPdfTask2(new VoucherPrinter(), activity, directory, fileName, handler).execute(new Void[0x0]);
    }

    public static void startRecordVoucher(Activity activity, OrderFormSettings orderFormSettings,
                                          String directory, String fileName, Handler handler) {
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createDirectory(directory);
        VoucherPrinter voucherPrinter = new VoucherPrinter();
        ReceiptPdfTask receiptPdfTaskN = new ReceiptPdfTask(Objects
                .requireNonNull(voucherPrinter), activity, orderFormSettings, directory, fileName, handler);
        Void[] voidArr = new Void[0x0];
        receiptPdfTaskN.execute(voidArr);
    }

    public static void startReportVoucher(Activity activity, String directory, String fileName, Handler handler) {
        VoucherPrinter voucherPrinter = new VoucherPrinter();
        ReportPdfTask reportPdfTask = new ReportPdfTask(Objects
                .requireNonNull(voucherPrinter), activity, directory, fileName, handler);
        reportPdfTask.execute(new Void[0x0]);
    }

    /**
     * Static form used by the tasks, which hold the VoucherPrinter as owner; it delegates to the
     * instance method.
     */
    static PdfPCell createCell(VoucherPrinter voucherPrinter, Activity activity, String text, boolean highlighted, boolean bordered, Font font) {
        return voucherPrinter.createCell(activity, text, highlighted, bordered, font);
    }

    /**
     * In layout mode 1 the given font is used (the Paragraph default when null) and highlighted
     * cells get a light grey 192,192,192 background; any other mode ignores both font and
     * highlighted and uses PdfUtils.getBodyFont. For example a bordered, highlighted heading
     * Amount is grey with the heading font in mode 1 but plain body text in mode 2.
     */
    PdfPCell createCell(Activity activity, String text, boolean highlighted, boolean bordered, Font font) {
        PdfPCell cell = null;
        if (layoutMode.equals("1")) {
            if (font != null)
                cell = new PdfPCell(new Paragraph(text, font));
            else cell = new PdfPCell(new Paragraph(text));
            if (highlighted) cell.setBackgroundColor(new Color(192, 192, 192));
        } else cell = new PdfPCell(new Paragraph(text,
                PdfUtils.getBodyFont(activity)));
        // Unbordered cells keep their border but in white, which hides it on a white page.
        if (!bordered) cell.setBorderColor(Color.WHITE);
        return cell;
    }

    /**
     * The (byte) 0 argument selects VoucherPdfTask's package-visible constructor.
     */
    public static void startItemVoucher(Activity activity, SaleRecord2 SaleRecord2, String directory,
                                        String fileName, Handler handler) {
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createDirectory(directory);
        VoucherPrinter voucherPrinter = new VoucherPrinter();
        VoucherPdfTask invoicePdfTaskN = new VoucherPdfTask(Objects
                .requireNonNull(voucherPrinter), activity, SaleRecord2, directory, fileName, handler, (byte) 0);
        Void[] voidArr = new Void[0x0];
        invoicePdfTaskN.execute(voidArr);
    }

    public static void startRecordListVoucher(Activity activity, OrderFormSettings orderFormSettings,
                                              String directory, String fileName, Handler handler) {
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createDirectory(directory);
        VoucherPrinter voucherPrinter = new VoucherPrinter();
        VoucherPdfTask2 receiptPdfTaskN = new VoucherPdfTask2(Objects
                .requireNonNull(voucherPrinter), activity, orderFormSettings, directory, fileName, handler);
        Void[] voidArr = new Void[0x0];
        receiptPdfTaskN.execute(voidArr);
    }

    public static void startRecordSummaryVoucher(Activity activity, OrderFormSettings orderFormSettings,
                                                 String directory, String fileName, Handler handler) {
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.createDirectory(directory);
        VoucherPrinter voucherPrinter = new VoucherPrinter();
        VoucherPdfTask2 receiptPdfTaskN = new VoucherPdfTask2(Objects
                .requireNonNull(voucherPrinter), activity, orderFormSettings, directory, fileName, handler);
        Void[] voidArr = new Void[0x0];
        receiptPdfTaskN.execute(voidArr);
    }

    /**
     * Exactly the text 1,23,456.12 selects NumberFormatter.formatDecimal; null or any other
     * setting falls to formatGroupedDecimal. Both get the same amount and decimal count.
     */
    public final String formatAmount(float amount, int decimalPlaces) {
        if (numberFormat != null && (numberFormat.equals("1,23,456.12")))
            return NumberFormatter.formatDecimal(amount, decimalPlaces);
        else
            return NumberFormatter.formatGroupedDecimal(amount, decimalPlaces);
    }

    /**
     * Starts at 6 columns, minus 1 when setting 8507 is not true, plus 1 each for 8476 and 8477,
     * and plus 2 each for 12577 and 12578, giving 5 to 12. For example 8507, 8476 and 12577 true
     * with the rest false gives 6 + 1 + 2 = 9, which gets widths 5,25,20,10,10,10,10,15,20.
     */
    static PdfPTable createColumnTable(Activity activity) {
        int width = 6;
        ReceiptPrinter.getInstance();
        // parseBoolean treats null and any text other than true (in any case) as false, so an
        // unset 8507 removes a column.
        boolean unitCost = Boolean.parseBoolean(ReceiptPrinter.getSetting(activity, 8507));
        if (!unitCost) width--;
        ReceiptPrinter.getInstance();
        boolean discount = Boolean.parseBoolean(ReceiptPrinter.getSetting(activity, 8476));
        if (discount) width++;
        ReceiptPrinter.getInstance();
        boolean tax = Boolean.parseBoolean(ReceiptPrinter.getSetting(activity, 8477));
        if (tax) width++;
        ReceiptPrinter.getInstance();
        boolean serialNumber = Boolean.parseBoolean(ReceiptPrinter.getSetting(activity, 12577));
        if (serialNumber) width += 2;
        ReceiptPrinter.getInstance();
        boolean uniqueIdentifer = Boolean.parseBoolean(ReceiptPrinter.getSetting(activity, 12578));
        if (uniqueIdentifer) width += 2;
        PdfPTable table = new PdfPTable(width);
        // Every count from 5 to 12 has a case whose width array has exactly that many entries, and
        // each case breaks from both try and catch, so none falls through. If setWidths threw, the
        // catch would leave the table with equal column widths.
        switch (width) {
            case 5:
                try {
                    table.setWidths(new int[]{5, 25, 10, 15, 20});
                    break;

                } catch (Exception exception) {
                    break;
                }
            case 6:
                try {
                    table.setWidths(new int[]{5, 25, 20, 10, 15, 20});
                    break;

                } catch (Exception exception) {
                    break;
                }
            case 7:
                try {
                    table.setWidths(new int[]{5, 25, 20, 10, 10, 15, 20});
                    break;

                } catch (Exception exception) {
                    break;
                }
            case 8:
                try {
                    table.setWidths(new int[]{5, 25, 20, 10, 10, 10, 15, 20});
                    break;

                } catch (Exception exception) {
                    break;
                }
            case 9:
                try {
                    table.setWidths(new int[]{5, 25, 20, 10, 10, 10, 10, 15, 20});
                    break;

                } catch (Exception exception) {
                    break;
                }
            case 10:
                try {
                    table.setWidths(new int[]{5, 25, 20, 10, 10, 10, 10, 10, 15, 20});
                    break;

                } catch (Exception exception) {
                    break;
                }
            case 11:
                try {
                    table.setWidths(new int[]{5, 25, 20, 10, 10, 10, 10, 10, 10, 15, 20});
                    break;

                } catch (Exception exception) {
                    break;
                }
            case 12:
                try {
                    table.setWidths(new int[]{5, 25, 25, 10, 10, 10, 10, 10, 10, 10, 15, 20});
                    break;

                } catch (Exception exception) {
                    break;
                }
        }
        // Callers must add cells in multiples of the computed column count, using the same
        // settings, or the last row stays incomplete.
        return table;
    }
}
