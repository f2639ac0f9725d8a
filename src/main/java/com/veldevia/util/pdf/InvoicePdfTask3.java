/*
 * Builds an A4 invoice PDF with iText on an AsyncTask background thread and writes it to
 * outputDir/fileName, reporting progress to a Handler. The constructor copies two settings into
 * the shared VoucherPrinter before the task runs; doInBackground then calls generatePdf, which
 * sends message 0, opens the document with a PdfPageDecorator page event, and adds blocks top to
 * bottom: order label, header table, optional address table, item table, totals, amount in words,
 * optional tax summary, optional text paragraphs and the signature table. Many cells and blocks
 * depend on ReceiptPrinter settings read by integer key, and every cell is built through
 * VoucherPrinter.createCell with the shared builder. On success the document is closed and message
 * 2 is sent. Any exception records its message on the builder, discards the partial file and sends
 * message 1 carrying that text.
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
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.format.NumberFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Runs on an AsyncTask worker thread and reports back only through the Handler; its Object result
 * is always null.
 */
final class InvoicePdfTask3 extends AsyncTask<Object, Object, Object> {
    /**
     * Shared with VoucherPrinter.createCell and formatAmount: the constructor writes layoutMode
     * and decimalPlaces on it, and the catch block writes errorMessage.
     */
    final VoucherPrinter builder;
    
    /**
     * Receives what=0 at start, what=2 on success and what=1 with the error text on failure;
     * generatePdf calls sendMessage on it before its try block, so a null handler throws straight
     * out of doInBackground.
     */
    private Handler handler;
    private Activity activity;
    /**
     * Joined with File.separator to open the output stream and passed to new File(outputDir,
     * fileName) for discarding, so both name the same file.
     */
    private String outputDir, fileName;
    
    /**
     * The params are ignored; all inputs come from the constructor fields.
     */
    @Override
    protected final Object doInBackground(Object... params ) {
        return generatePdf();
    }
    
    /**
     * Runs on the thread that creates the task, so the two settings reads and the integer parse
     * happen before execute, and a failure there is not covered by the catch in generatePdf.
     */
    InvoicePdfTask3(VoucherPrinter pBuilder, Activity pActivity, String pOutputDir, String pFileName, Handler pHandler) {
        builder = pBuilder;
        this.activity = pActivity;
        this.outputDir = pOutputDir;
        this.fileName = pFileName;
        this.handler = pHandler;
        
        builder.layoutMode = ReceiptPrinter.getInstance().getSetting(activity, 16668);
        // Integer.parseInt throws NumberFormatException if setting 16690 is null or not a whole
        // number, which makes construction fail.
        builder.decimalPlaces = Integer.parseInt(ReceiptPrinter.getInstance().getSetting(activity, 16690));
    }
    
    /**
     * Returns null on both the success and failure paths; the outcome is reported only through
     * Handler messages.
     */
    private Void generatePdf() {
        // Sent before the file is opened, so the receiver sees the start even when opening the
        // output fails right after.
        Message msg = Message.obtain(handler, 0);
        handler.sendMessage( msg );
        
        // The margins are left 40, right 40, top 100 and bottom 120 points, so on A4 (595 by 842
        // points) flowing content spans 515 points wide and starts about 742 points from the
        // bottom.
        Document document = new Document(PageSize.A4, 40, 40, 100, 120);
        // Declared outside the try so the catch block can pass it to discardPartial; it stays null
        // if the FileOutputStream constructor throws, for example when outputDir does not exist.
        FileOutputStream out = null;
        
        try {
            out = new FileOutputStream(outputDir + File.separator + fileName);
            PdfWriter writer = PdfWriter.getInstance(document, out);
            // Registered before document.open(), so the first page already receives the page
            // events.
            writer.setPageEvent(new PdfPageDecorator( activity, true));
            
            // Content can only be added after open; each add below appends in order, so the
            // sequence of blocks here is the order they appear in the PDF.
            document.open();
            
            // Order Label From Settings
            if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 12580))) {
                // Boolean.parseBoolean gives true only for "true" in any letter case and false for
                // null or any other text, so a missing setting takes the else branch.
                PdfUtils.drawText(writer, ReceiptPrinter.getInstance().getOrderLabel( activity ), 800);
            } else{
                if ( ReceiptPrinter.getInstance().getOrderLabel( activity ) != null ){
                    if ( ReceiptPrinter.getInstance().getOrderLabel( activity ).trim().length() > 0 ){
                        PdfUtils.drawText(writer, ReceiptPrinter.getInstance().getOrderLabel( activity ), 725);
                        // The two blank paragraphs push the flowing content down after the 725
                        // drawText call; the 800 call in the branch above adds no such spacing.
                        document.add(new Paragraph(" "));
                        document.add(new Paragraph(" "));
                    }
                }
            }
            
            // Relative widths 50/50 give two equal columns over the full 515-point text width.
            PdfPTable tableHeader = new PdfPTable(2);
            tableHeader.setWidths(new int[]{50, 50});
            tableHeader.setWidthPercentage(100.0f);
            tableHeader.getDefaultCell().setPadding(2);
            tableHeader.getDefaultCell().setPaddingBottom(10);
            tableHeader.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
            
            // Order Details
            tableHeader.addCell(VoucherPrinter.createCell(builder, activity, "Order # : ", false, false, PdfUtils.getHeadingFont(activity)));
            // Cells fill left to right and wrap after two, so each label/value pair forms one row,
            // and the four pairs added here make four rows.
            tableHeader.addCell(VoucherPrinter.createCell(builder, activity,   "XXXXX"   + "10" , false, false, null));
            tableHeader.addCell(VoucherPrinter.createCell(builder, activity, "Customer Po# : ", false, false,PdfUtils.getHeadingFont(activity)));
            tableHeader.addCell(VoucherPrinter.createCell(builder, activity, "<Ref/Date" +  "XXXX"  + "10>" , false, false, null));
            
            // Date and Time
            SimpleDateFormat sdf = new SimpleDateFormat(ReceiptPrinter.getInstance().getSetting( activity, 16659));
            SimpleDateFormat time = new SimpleDateFormat(ReceiptPrinter.getInstance().getSetting( activity, 16660));
            
            tableHeader.addCell(VoucherPrinter.createCell(builder, activity,   "Date & Time : ", false, false ,PdfUtils.getHeadingFont(activity)));
            // Only the pattern from setting 16659 is used for this cell; a null or malformed
            // pattern makes the SimpleDateFormat constructor above throw, which ends in the catch
            // path.
            tableHeader.addCell(VoucherPrinter.createCell(builder, activity,   sdf.format(new Date(System.currentTimeMillis())) , false, false, null));
            
            // Status
            tableHeader.addCell(VoucherPrinter.createCell(builder, activity,   "Status :", false, false, null));
            tableHeader.addCell(VoucherPrinter.createCell(builder, activity,   "<complete or pending or cancel> " , false, false, null));
            
            // A blank paragraph follows each table so the blocks do not run together.
            document.add(tableHeader);
            document.add(new Paragraph(" "));
            
            PdfContentByte rows = writer.getDirectContent();
            // The address table is built and added only when setting 12579 parses as true;
            // otherwise the layout goes straight to the item table.
            if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 12579))){
                
                
                PdfPTable tableDetails = new PdfPTable(2);
                tableDetails.setWidths(new int[]{50, 50});
                tableDetails.setWidthPercentage(100.0f);
                tableDetails.getDefaultCell().setPadding(2);
                tableDetails.getDefaultCell().setPaddingBottom(10);
                tableDetails.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                
                tableDetails.addCell(VoucherPrinter.createCell(builder, activity,  "To :" , false, false,PdfUtils.getHeadingFont(activity)));
                // Read once and compared with "2" three times, so all three rows take the same
                // branch; a null value makes equals throw a NullPointerException that lands in the
                // catch block.
                String shipMode = ReceiptPrinter.getInstance().getSetting( activity, 16662);
                
                
                // Each branch adds exactly one right-hand cell per row, keeping the two-column
                // grid aligned: mode "2" fills the right column with blank text, any other value
                // repeats the left column's content under "Ship To".
                if (shipMode.equals("2")){
                    tableDetails.addCell(VoucherPrinter.createCell(builder, activity,   "         " , false, false, PdfUtils.getHeadingFont(activity)));
                } else{
                    tableDetails.addCell(VoucherPrinter.createCell(builder, activity,  "Ship To :", false, false, PdfUtils.getHeadingFont(activity)));
                    
                }
                
                // TODO CUST Information
                tableDetails.addCell(VoucherPrinter.createCell(builder, activity,   "<Customer Name>"   , false, false, null));
                if (shipMode.equals("2")){
                    // Tabs and spaces render as an empty-looking cell while still occupying the
                    // right-hand slot of the row.
                    tableDetails.addCell(VoucherPrinter.createCell(builder, activity, "\t\t\t\t  " , false, false, null));
                } else {
                    tableDetails.addCell(VoucherPrinter.createCell(builder, activity, "<Customer Name>"  , false, false, null));
                }
                
                // TODO Addess Information
                tableDetails.addCell(VoucherPrinter.createCell(builder, activity,   "<Address>"   , false, false, null));
                if (shipMode.equals("2")) {
                    tableDetails.addCell(VoucherPrinter.createCell(builder, activity,   "         "  , false, false, null));
                } else {
                    tableDetails.addCell(VoucherPrinter.createCell(builder, activity,   "<Address>"  , false, false, null));
                }
                
                document.add(tableDetails);
                
            }
            
            document.add(new Paragraph(" "));
            
            // The header, item and total rows must each add as many cells as this table has
            // columns, or cells shift into the next row; for the shown code that count is 5 when
            // settings 8507, 8476, 8477, 12578 and 12577 are all false, and 12 when all are true
            // (1+1+1+2+2 extra).
            PdfPTable orderItems = VoucherPrinter.createColumnTable(activity);
            
            orderItems.setWidthPercentage(100.0f);
            orderItems.getDefaultCell().setPadding(1);
            orderItems.getDefaultCell().setPaddingBottom(10);
            orderItems.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
            
            // Header cells pass true, true to createCell, item cells pass false, true, and the
            // totals row reuses true, true.
            orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "", true, true, null));
            orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "Cmdty", true, true, PdfUtils.getHeadingFont(activity)));
            // Each optional column is checked through a fresh getSetting call in the header, in
            // every item row and in the totals row, so the columns match only while the setting
            // keeps the same value during generation.
            if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 8507))){
                orderItems.addCell(VoucherPrinter.createCell(builder, activity, "Description", true, true, PdfUtils.getHeadingFont(activity)));
            }
            orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "Qty", true, true, PdfUtils.getHeadingFont(activity)));
            
            if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 8476))){
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "Price Unit"  , true, true, PdfUtils.getHeadingFont(activity)));
            }
            orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "Unit Price", true, true, PdfUtils.getHeadingFont(activity)));
            if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 8477))){
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "MRP", true, true, PdfUtils.getHeadingFont(activity)));
            }
            if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 12578))){
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "Disc%", true, true, PdfUtils.getHeadingFont(activity)));
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "Disc", true, true, PdfUtils.getHeadingFont(activity)));
            }
            if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 12577))){
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "Tax%", true, true, PdfUtils.getHeadingFont(activity)));
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "Tax", true, true, PdfUtils.getHeadingFont(activity)));
            }
            orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "Gross", true, true, PdfUtils.getHeadingFont(activity)));
            
            // Items info
            for (int i = 0; i < 5; i++){
                // Row numbers run 1 to 5 from i+1.
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,   ""+(i+1), false, true, null));
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "xxx", false, true, null));
                
                // Batch and Expiry date
                if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 8507))){
                    // batch and expiry date
                    orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "Batch #: 123456789  Expires On: 12/13/2013 "  , false, true, PdfFonts.FONT_10));
                }
                
                // With setting 8476 true the quantity and its unit take two cells, "0" under Qty
                // and "Kg" under Price Unit; with it false they share one cell, "0 Kg", matching
                // the header that then has no Price Unit column.
                if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 8476))){
                    // Item Unit Qty
                    orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "0", false, true, null));
                    // Item unit measure
                    orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "Kg", false, true, null));
                    
                } else {
                    // 0 Kg
                    orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "0 Kg", false, true, null));
                }
                // Unit price
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,  "0" , false, true, null));
                
                if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 8477))){
                    orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "0" , false, true, null));
                }
                if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 12578))){
                    orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "0", false, true, null));
                    // Amount cells go through formatAmount with builder.decimalPlaces, the value
                    // parsed from setting 16690 in the constructor.
                    orderItems.addCell(VoucherPrinter.createCell(builder, activity,   builder.formatAmount(0.00f, builder.decimalPlaces), false, true, null));
                    
                }
                if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 12577))){
                    orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "0", false, true, null));
                    orderItems.addCell(VoucherPrinter.createCell(builder, activity,   builder.formatAmount(0.00f, builder.decimalPlaces), false, true, null));
                }
                // Gross is always the last cell of a row, matching the last header cell.
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,  builder.formatAmount(0.00f, builder.decimalPlaces), false, true, null));
            }
            // Totals row. The "5" matches the five rows added by the loop above. The empty cells
            // under 8507, 8476 and 8477 keep the sums aligned under their header columns.
            orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "", true, true, null));
            orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "5", true, true, null));
            if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 8507))){
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "", true, true, null));
            }
            // This "0" sits under Qty and the next unconditional "0" under Unit Price.
            orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "0", true, true, null));
            if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 8476))){
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "", true, true, null));
            }
            orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "0", true, true, null));
            if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 8477))){
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "", true, true, null));
            }
            if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 12578))){
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "0", true, true, null));
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "0", true, true, null));
            }
            if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 12577))){
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "0", true, true, null));
                orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "0", true, true, null));
            }
            // Closes the totals row under the Gross column.
            orderItems.addCell(VoucherPrinter.createCell(builder, activity,   "0", true, true, null));
            
            // The whole item table is added at once, after all header, item and total cells are in
            // place.
            document.add(orderItems);
            document.add(new Paragraph(" "));
            
            // Totals
            PdfPTable tableTotal = new PdfPTable(2);
            tableTotal.setWidths(new int[]{50, 50});
            // Occupies half the text width, about 257 points, with each of its two columns about
            // 129 points wide.
            tableTotal.setWidthPercentage(50.0f);
            tableTotal.getDefaultCell().setPadding(1);
            tableTotal.getDefaultCell().setPaddingBottom(10);
            tableTotal.getDefaultCell().setPaddingTop(50);
            tableTotal.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            
            tableTotal.addCell(VoucherPrinter.createCell(builder, activity,   "Sub Total: " , true, true, null));
            tableTotal.addCell(VoucherPrinter.createCell(builder, activity,   builder.formatAmount(0.00f, builder.decimalPlaces), false, true, null));
            // The Order Discount row follows the same setting 12578 that adds the Disc% and Disc
            // columns to the item table, giving three rows when true and two otherwise.
            if( Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 12578))){
                tableTotal.addCell(VoucherPrinter.createCell(builder, activity,   "Order Discount: " , true, true, null));
                tableTotal.addCell(VoucherPrinter.createCell(builder, activity,   builder.formatAmount(0.00f, builder.decimalPlaces), false, true, null));
            }
            tableTotal.addCell(VoucherPrinter.createCell(builder, activity,   "Grand Total: " , true, true, null));
            // Grand Total is always the last row of this table.
            tableTotal.addCell(VoucherPrinter.createCell(builder, activity,   builder.formatAmount(0.00f, builder.decimalPlaces), false, true, null));
            
            document.add(tableTotal);
            document.add(new Paragraph(" "));
            
            // Amount in words
            PdfPTable tableAmountInWords = new PdfPTable(2);
            // On the 515-point text width this splits into about 129 points for the label and 386
            // for the value.
            tableAmountInWords.setWidths(new int[]{25, 75});
            tableAmountInWords.setWidthPercentage(100.0f);
            tableAmountInWords.getDefaultCell().setPadding(1);
            tableAmountInWords.getDefaultCell().setPaddingBottom(10);
            tableAmountInWords.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
            
            // The value cell joins setting 16645, a space, NumberFormatter.formatZero() and "
            // only"; string concatenation turns a null setting into the text "null".
            tableAmountInWords.addCell(VoucherPrinter.createCell(builder, activity, "Amount In Words:", false, false ,PdfUtils.getHeadingFont(activity)));
            // Amount value
            tableAmountInWords.addCell(VoucherPrinter.createCell(builder, activity, ReceiptPrinter.getInstance().getSetting( activity, 16645) + " " +  NumberFormatter.formatZero() + " only", false, false , PdfUtils.getHeadingFont(activity)));
            
            document.add(tableAmountInWords);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));
            
            // The tax summary is added only when setting 8467 parses as true.
            if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 8467))){
                
                // The five relative widths sum to 100, so each value is a percentage of the full
                // text width.
                PdfPTable tablTaxSumHeader = new PdfPTable(5);
                tablTaxSumHeader.setWidths(new int[]{5, 30, 25, 25, 15});
                tablTaxSumHeader.setWidthPercentage(100.0f);
                tablTaxSumHeader.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                
                
                // The first five cells form the header row, and each loop pass below adds exactly
                // five more, one full row.
                tablTaxSumHeader.addCell(VoucherPrinter.createCell(builder, activity,  " ", false, true,  null));
                tablTaxSumHeader.addCell(VoucherPrinter.createCell(builder, activity,  "Name", false, true,  null));
                tablTaxSumHeader.addCell(VoucherPrinter.createCell(builder, activity,  "TAX ID", false, true,  null));
                tablTaxSumHeader.addCell(VoucherPrinter.createCell(builder, activity,  "Customer Tax ID", false, true,  null));
                tablTaxSumHeader.addCell(VoucherPrinter.createCell(builder, activity,  "Amount", false, true,  null));
                
                // Tax summary
                for( int si = 0; si < 2; si++ ){
                    // Two rows are added, numbered 1 and 2 from si+1.
                    tablTaxSumHeader.addCell(VoucherPrinter.createCell(builder, activity,  ""+(si+1), false, true,  null));
                    tablTaxSumHeader.addCell(VoucherPrinter.createCell(builder, activity,  "VAT@%", false, true,  null));
                    tablTaxSumHeader.addCell(VoucherPrinter.createCell(builder, activity,  "XXXXXX", false, true,  null));
                    tablTaxSumHeader.addCell(VoucherPrinter.createCell(builder, activity,  "XXXXXX", false, true,  null));
                    PdfPCell cell = VoucherPrinter.createCell(builder, activity,  builder.formatAmount( 0f,  builder.decimalPlaces), false, true,  null);
                    // Value 2 is Element.ALIGN_RIGHT, set on the returned cell so the amount is
                    // right-aligned whatever alignment createCell chose.
                    cell.setHorizontalAlignment(2);
                    tablTaxSumHeader.addCell(cell);
                }
                
                document.add(tablTaxSumHeader);
            }
            
            // The text is added only when setting 1032 is non-null and not exactly empty; text
            // made only of spaces still prints, since there is no trim.
            if( ReceiptPrinter.getInstance().getSetting( activity, 1032) != null){
                if( !ReceiptPrinter.getInstance().getSetting( activity, 1032).equals("")){
                    document.add(new Paragraph(" "));
                    document.add(new Paragraph(ReceiptPrinter.getInstance().getSetting( activity, 1032)));
                }
            }
            
            // The text of setting 16664 is printed only when setting 8472 parses as true, after
            // its own blank spacer paragraph.
            if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting( activity, 8472))) {
                document.add(new Paragraph(" "));
                document.add(new Paragraph(ReceiptPrinter.getInstance().getSetting( activity, 16664)));
            }
            document.add(new Paragraph(" "));
            
            
            // Added after all other content, so the signature block follows the last section
            // printed.
            PdfUtils.addSignatureTable( activity, document);
            
            // Close document, with any pending contents.
            document.close();
            // Sent only after document.close() returns, so the receiver sees success once the
            // document has been finished and written out.
            msg = Message.obtain(handler, 2);
            handler.sendMessage( msg );
        } catch (Exception e) {
            // getMessage can be null, for example for a NullPointerException, and that null is
            // then carried in the what=1 message.
            builder.errorMessage = e.getMessage();
            // out may still be null here if opening the stream failed; discardPartial receives the
            // same path that was opened above.
            PdfUtils.discardPartial(out, new File(outputDir, fileName));
            // The error text travels as the message's obj, so the receiver reads it from there
            // rather than from the builder.
            msg = Message.obtain(handler, 1, builder.errorMessage);
            handler.sendMessage( msg );
            e.printStackTrace();
        }
        // Reached on both paths, after the success or failure message has been sent.
        return null;
    }
}
