/*
 * Builds an expense voucher as an A4 PDF on a background thread and reports progress to a Handler.
 * The constructor copies three print settings into the shared VoucherPrinter, whose createCell and
 * formatAmount read them while every table is built. onPreExecute sends what 0. doInBackground
 * runs generatePdf, which writes the header, a details heading, one row per line entry loaded from
 * the database, the totals and a signature block, then sends what 2. Any exception discards the
 * partial file, stores its message on the owner and sends what 1.
 */
package com.veldevia.util.pdf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.veldevia.db.items.SaleRecord2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.format.NumberFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

final class VoucherPdfTask extends AsyncTask {
    /**
     * Reused for each Handler notification: what 0 before the work starts, 2 after the PDF is
     * closed, and 1 on failure with the error text as obj.
     */
    Message message;
    /**
     * Shared with VoucherPrinter.createCell and formatAmount: the constructor fills its
     * layoutMode, numberFormat and decimalPlaces, and the failure path stores errorMessage on it.
     */
    final VoucherPrinter owner;
    Activity activity;
    SaleRecord2 expenseItem;
    String directory;
    String fileName;
    Handler handler;

    /**
     * The params are ignored and the result is always null; the outcome reaches the caller only
     * through the Handler.
     */
    @Override
    protected final Object doInBackground(Object... readonly) {
        return generatePdf();
    }

    /**
     * Runs on the caller's thread, so a non-numeric setting 16690 makes Integer.parseInt throw
     * here, before the task executes and outside the Handler reporting.
     */
    private VoucherPdfTask(VoucherPrinter voucherPrinter, Activity activity, SaleRecord2 SaleRecord2Item, String dir, String fname,
                           Handler handler) {
        this.owner = voucherPrinter;
        this.activity = activity;
        this.expenseItem = SaleRecord2Item;
        this.directory = dir;
        this.fileName = fname;
        this.handler = handler;
        ReceiptPrinter.getInstance();
        voucherPrinter.numberFormat = ReceiptPrinter.getSetting(activity, 16663);
        ReceiptPrinter.getInstance();
        voucherPrinter.layoutMode = ReceiptPrinter.getSetting(activity, 16668);
        ReceiptPrinter.getInstance();
        voucherPrinter.decimalPlaces = Integer.parseInt(ReceiptPrinter.getSetting(activity, 16690));
    }

    /**
     * The byte argument is unused and only gives startItemVoucher a package-visible constructor
     * apart from the private one; that caller passes (byte) 0.
     */
    VoucherPdfTask(VoucherPrinter voucherPrinter, Activity activity, SaleRecord2 SaleRecord2, String dir, String fname, Handler handler,
                   byte ignored) {
        this(voucherPrinter, activity, SaleRecord2, dir, fname, handler);
    }

    /**
     * Runs on the UI thread before doInBackground, so what 0 reaches the Handler before any
     * success or failure message.
     */
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        message = Message.obtain(handler, 0);
        handler.sendMessage(message);
    }

    /**
     * Sections are separated by blank paragraphs. Cells are added in groups that fill every row,
     * since PdfPTable leaves out a final row that is not complete.
     */
    private Void generatePdf() {
        Document document = new Document(PageSize.A4, 60.0f, 60.0f, 100.0f,
                120.0f);
        // Declared outside the try so the catch can hand it to discardPartial; it is still null
        // there when opening the file itself failed.
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(directory
                    + File.separator + fileName);
            // The page event is registered before document.open() so the decorator is also called
            // for the first page.
            PdfWriter w = PdfWriter.getInstance(document, out);
            w.setPageEvent(new PdfPageDecorator(activity, true));
            document.open();
            ReceiptPrinter.getInstance();
            // Boolean.parseBoolean yields true only for the text true in any case, so a null or
            // other value leaves out the EXPENSE label.
            boolean b = Boolean.parseBoolean(ReceiptPrinter.getSetting(activity, 12580));
            if (b) {
                PdfUtils.drawText(w, "EXPENSE", 800);
            }
            w.getDirectContent();
            PdfPTable table = null;
            // Despite its name this sums the Amount column of the line items and becomes the Total
            // Paid figure and the amount in words.
            float discount = 0f;

            {
                // Label and value in two equal columns; value cells pass a null font, so in layout
                // mode 1 they take the Paragraph default while labels take the heading font.
                table = new PdfPTable(2);
                table.setWidths(new int[]{50, 50});
                table.setWidthPercentage(100.0f);
                table.getDefaultCell().setPadding(2.0f);
                table.getDefaultCell().setPaddingBottom(10.0f);
                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(VoucherPrinter.createCell(owner, activity, "Expense Voucher # :", false, false, PdfUtils.getHeadingFont(activity)));
                // The labels read these record fields as they stand: voucher number from
                // getStatus, Paid To from getComment and Status from getCustomer.
                table.addCell(VoucherPrinter.createCell(owner, activity, expenseItem.getStatus(), false, false, null));
                ReceiptPrinter.getInstance();
                SimpleDateFormat dateTimeFormat = new SimpleDateFormat(ReceiptPrinter.getSetting(activity, 16659));
                table.addCell(VoucherPrinter.createCell(owner, activity, "Date & Time: ", false, false, PdfUtils.getHeadingFont(activity)));
                table.addCell(VoucherPrinter.createCell(owner, activity, dateTimeFormat.format(new Date(expenseItem.getUpdatedTime())), false, false, null));
                // Spacer rows are added as pairs of cells so this table stays at 14 cells, exactly
                // seven full rows.
                table.addCell(VoucherPrinter.createCell(owner, activity, " ", false, false, null));
                table.addCell(VoucherPrinter.createCell(owner, activity, " ", false, false, null));
                table.addCell(VoucherPrinter.createCell(owner, activity, "Paid To: ", false, false, PdfUtils.getHeadingFont(activity)));
                table.addCell(VoucherPrinter.createCell(owner, activity, expenseItem.getComment(), false, false, null));
                table.addCell(VoucherPrinter.createCell(owner, activity, "", false, false, null));
                table.addCell(VoucherPrinter.createCell(owner, activity, "", false, false, null));
                table.addCell(VoucherPrinter.createCell(owner, activity, "Status", false, false, PdfUtils.getHeadingFont(activity)));
                table.addCell(VoucherPrinter.createCell(owner, activity, expenseItem.getCustomer(), false, false, null));
                table.addCell(VoucherPrinter.createCell(owner, activity, "", false, false, null));
                table.addCell(VoucherPrinter.createCell(owner, activity, "", false, false, null));
                document.add(table);
            }
            document.add(new Paragraph(" "));

            {
                table = new PdfPTable(2);
                table.setWidths(new int[]{50, 50});
                table.setWidthPercentage(100.0f);
                table.getDefaultCell().setPadding(2.0f);
                table.getDefaultCell().setPaddingBottom(10.0f);
                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(VoucherPrinter.createCell(owner, activity, "Details:", false, false, PdfUtils.getHeadingFont(activity)));
                table.addCell(VoucherPrinter.createCell(owner, activity, " ", false, false, null));
                document.add(table);
            }
            document.add(new Paragraph(" "));

            {
                // Relative widths 4:14:14:20:14 sum to 66, so the number column gets about 6% of
                // the width and Description about 30% (20/66).
                table = new PdfPTable(5);
                table.setWidths(new int[]{4, 14, 14, 20, 14});
                table.setWidthPercentage(100.0f);
                table.getDefaultCell().setPadding(2.0f);
                table.getDefaultCell().setPaddingBottom(10.0f);
                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                // Header cells are bordered and highlighted; the grey background and heading font
                // apply only in layout mode 1.
                table.addCell(VoucherPrinter.createCell(owner, activity, " ", true, true, null));
                table.addCell(VoucherPrinter.createCell(owner, activity, "On Account of", true, true, PdfUtils.getHeadingFont(activity)));
                table.addCell(VoucherPrinter.createCell(owner, activity, "Voucher", true, true, PdfUtils.getHeadingFont(activity)));
                table.addCell(VoucherPrinter.createCell(owner, activity, "Description", true, true, PdfUtils.getHeadingFont(activity)));
                table.addCell(VoucherPrinter.createCell(owner, activity, "Amount", true, true, PdfUtils.getHeadingFont(activity)));
                ReceiptPrinter.getInstance();
                SimpleDateFormat dateFormat = new SimpleDateFormat(ReceiptPrinter.getSetting(activity, 16660));
                discount = 0f;

                ArrayList<SaleRecord2> items = null;
                // A failing query is rethrown, so the outer catch reports its error with
                // message 1.
                try {
                    // line entries recorded under this voucher's id
                    items = (ArrayList<SaleRecord2>) DataManager.getInstance().getDatabase().queryRecords(activity,
                            37, null, "ID = " + expenseItem.getTimestamp(), null, null);
                } catch (Exception e1) {
                    throw e1;
                }
                // With no rows returned the table holds only its header and the total stays 0; a
                // null result makes size() throw, ending in message 1.
                for (int i = 0; i < items.size(); i++) {
                    SaleRecord2 e = (SaleRecord2) items.get(i);
                    PdfPCell pdfPCell = VoucherPrinter.createCell(owner, activity, "" + (i + 1), false, true, null);
                    pdfPCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    table.addCell(pdfPCell);
                    // Columns per entry: getSku under On Account of, getStatus under Voucher,
                    // getChannel under Description and getDiscount under Amount.
                    table.addCell(VoucherPrinter.createCell(owner, activity, e.getSku(), false, true, null));
                    pdfPCell = VoucherPrinter.createCell(owner, activity, e.getStatus(), false, true, null);
                    pdfPCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    table.addCell(pdfPCell);
                    table.addCell(VoucherPrinter.createCell(owner, activity, e.getChannel(), false, true, null));
                    pdfPCell = VoucherPrinter.createCell(owner, activity, "" + owner.formatAmount(e.getDiscount(), owner.decimalPlaces), false, true, null);
                    pdfPCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    table.addCell(pdfPCell);
                    // The raw float values are summed, not the rounded strings shown in the
                    // column, so the total is formatted once from the exact sum.
                    discount += e.getDiscount();
                }
                document.add(table);
            }
            document.add(new Paragraph(" "));

            {
                // The same sum is shown as a formatted amount and spelled out in words, both
                // prefixed with setting 16645 and a space.
                table = new PdfPTable(2);
                table.setWidths(new int[]{50, 50});
                table.setWidthPercentage(100.0f);
                table.getDefaultCell().setPadding(2.0f);
                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(VoucherPrinter.createCell(owner, activity, "Total Paid: ", false, false, PdfUtils.getHeadingFont(activity)));
                ReceiptPrinter.getInstance();
                table.addCell(VoucherPrinter.createCell(owner, activity, ReceiptPrinter.getSetting(activity, 16645) + " "
                        + owner.formatAmount(discount, owner.decimalPlaces), false, false, null));
                table.addCell(VoucherPrinter.createCell(owner, activity, " ", false, false, null));
                table.addCell(VoucherPrinter.createCell(owner, activity, " ", false, false, null));
                table.addCell(VoucherPrinter.createCell(owner, activity, "Amount in Words:", false, false, PdfUtils.getHeadingFont(activity)));
                ReceiptPrinter.getInstance();
                table.addCell(VoucherPrinter.createCell(owner, activity, ReceiptPrinter.getSetting(activity, 16645) + " "
                        + NumberFormatter.spellAmountInWords(discount) + " only", false, false, null));
                table.addCell(VoucherPrinter.createCell(owner, activity, " ", false, false, null));
                table.addCell(VoucherPrinter.createCell(owner, activity, " ", false, false, null));
                table.addCell(VoucherPrinter.createCell(owner, activity, " ", false, false, null));
                table.addCell(VoucherPrinter.createCell(owner, activity, " ", false, false, null));
                document.add(table);
            }
            document.add(new Paragraph(" "));
            PdfUtils.addSignatureTable(activity, document);
            // Closing the document completes the file; message 2 is sent only after that, so the
            // Handler sees success only for a finished PDF.
            document.close();
            message = Message.obtain(handler, 2);
            handler.sendMessage(message);
        } catch (Exception exception) {
            // discardPartial gets the same path the stream was opened on, with out possibly null.
            // errorMessage is null for exceptions without a message and travels as obj of message
            // 1.
            PdfUtils.discardPartial(out, new File(directory, fileName));
            owner.errorMessage = exception.getMessage();
            message = Message.obtain(handler, 1, owner.errorMessage);
            handler.sendMessage(message);
            exception.printStackTrace();
        }
        return null;
    }
}
