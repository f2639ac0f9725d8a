/*
 * Builds a sample invoice PDF on a background thread, filling every field with placeholder text
 * and zero amounts so the current print settings can be previewed. The constructor copies two
 * settings into the shared VoucherPrinter, whose createCell and formatAmount then shape every cell
 * and value. doInBackground hands off to buildDocument, which writes the label, header, party,
 * item, totals, amount-in-words, optional tax and footer blocks, in that order, into one file.
 * Most optional columns and blocks are switched by booleans read from ReceiptPrinter settings. The
 * caller learns the outcome only through the Handler: what 0 before writing, what 2 after closing,
 * and what 1 with the error text on an exception.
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
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.format.NumberFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Raw AsyncTask: the parameters given to execute are ignored and the result is always null, so
 * callers must watch the Handler rather than the task result.
 */
final class InvoicePdfTask2
  extends AsyncTask
{
  /**
   * Context for every settings lookup, font lookup and cell creation, held for the life of the
   * task.
   */
  private Activity activity;
  /**
   * Joined with File.separator to form the output path; the same pair is passed to discardPartial
   * on failure.
   */
  private String outputDirectory;
  private String fileName;
  /**
   * Must be non-null, because buildDocument sends to it before the try block.
   */
  private Handler handler;
  /**
   * Shared with the caller: this task writes layoutMode, decimalPlaces and errorMessage into it,
   * and reads decimalPlaces back for every formatted amount.
   */
  final VoucherPrinter renderer;

  /**
   * Runs on the worker thread and delegates entirely to buildDocument, so the return value is
   * always null.
   */
  protected final Object doInBackground(Object[] params) {
	  return buildDocument();
  }
  
  /**
   * Runs on the calling thread, so a non-numeric value for setting 16690 makes Integer.parseInt
   * throw NumberFormatException here, before the task exists, instead of being reported through
   * the Handler.
   */
  InvoicePdfTask2(VoucherPrinter renderer, Activity activity, String outputDir, String outputFileName, Handler handler) {
    this.renderer = renderer;
    this.activity = activity;
    this.outputDirectory = outputDir;
    this.fileName = outputFileName;
    this.handler = handler;
    // layoutMode keeps the raw setting string; decimalPlaces is later passed to every formatAmount
    // call in buildDocument.
    renderer.layoutMode = ReceiptPrinter.getInstance().getSetting(activity, 16668);
    renderer.decimalPlaces = Integer.parseInt(ReceiptPrinter.getInstance().getSetting(activity, 16690));
  }

  private Void buildDocument() {
    Document document = null;
    int i=0;
    // Sent before the try block, so a null handler fails here uncaught and never produces a what 1
    // message.
    Message msg = Message.obtain(this.handler, 0);
    this.handler.sendMessage(msg);
    // A4 is 595 by 842 points; with margins of 40 left, 40 right, 100 top and 120 bottom, flowing
    // content runs from y 742 down to y 120.
    document = new Document(PageSize.A4, 40.0F, 40.0F, 100.0F, 120.0F);
    FileOutputStream outStream = null;
    try {
      // If the stream cannot be created, for example because the directory is missing, outStream
      // stays null when it reaches discardPartial.
      outStream = new FileOutputStream(this.outputDirectory + File.separator + this.fileName);
      PdfWriter pdfWriter = PdfWriter.getInstance(document, outStream);
      // The page event is set before open so that it also applies to the first page.
      pdfWriter.setPageEvent(new PdfPageDecorator(this.activity,true));
      document.open();
      // Boolean.parseBoolean returns false for null or any text other than "true", so a missing
      // setting takes the else branch. When true, the label is drawn at y 800, inside the
      // 100-point top margin, without checking whether it is blank.
      if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 12580))) {
    	  PdfUtils.drawText(pdfWriter, ReceiptPrinter.getInstance().getInvoiceLabel(this.activity), 800);
      } else if((ReceiptPrinter.getInstance().getInvoiceLabel(this.activity) != null) && (ReceiptPrinter.getInstance().getInvoiceLabel(this.activity).trim().length() > 0)){
    	  // At y 725 the label falls below the content start of y 742, so the two blank paragraphs
    	  // push the header table down past it.
    	  PdfUtils.drawText(pdfWriter, ReceiptPrinter.getInstance().getInvoiceLabel(this.activity), 725);
          document.add(new Paragraph(" "));
          document.add(new Paragraph(" "));
      }
      
      // Two equal label/value columns. Each label cell uses the heading font and each value cell
      // passes null for the font.
      PdfPTable table = new PdfPTable(2);
      table.setWidths(new int[] { 50, 50});
      table.setWidthPercentage(100.0F);
      table.getDefaultCell().setPadding(2.0F);
      table.getDefaultCell().setPaddingBottom(10.0F);
      table.getDefaultCell().setHorizontalAlignment(1);
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Invoice # : ", false, false, PdfUtils.getHeadingFont(this.activity)));
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "XXXXX10", false, false, null));
      // Both patterns come from settings. An invalid pattern makes the SimpleDateFormat
      // constructor throw, and the exception goes to the catch branch.
      SimpleDateFormat sdfDate = new SimpleDateFormat(ReceiptPrinter.getInstance().getSetting(this.activity, 16659));
      SimpleDateFormat sdfDue = new SimpleDateFormat(ReceiptPrinter.getInstance().getSetting(this.activity, 16660));
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Date & Time: ", false, false, PdfUtils.getHeadingFont(this.activity)));
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, sdfDate.format(new Date(System.currentTimeMillis())), false, false, null));
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Bill Type : ", false, false, PdfUtils.getHeadingFont(this.activity)));
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Cash/Credit", false, false, null));
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Due: ", false, false, PdfUtils.getHeadingFont(this.activity)));
      // The due cell formats the current time, as the date cell does, using the second pattern.
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, sdfDue.format(new Date(System.currentTimeMillis())), false, false, null));

      document.add(table);
      document.add(new Paragraph(" "));
      pdfWriter.getDirectContent();
      // The party block appears only when this setting parses as true; otherwise only the blank
      // paragraph below separates header and items.
      if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 12579))) {
    	  table = new PdfPTable(2);
          table.setWidths(new int[] { 50, 50});
          table.setWidthPercentage(100.0F);
          table.getDefaultCell().setPadding(2.0F);
          table.getDefaultCell().setPaddingBottom(10.0F);
          table.getDefaultCell().setHorizontalAlignment(1);
          table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Bill To :", false, false, PdfUtils.getHeadingFont(this.activity)));
          // If this setting is null, equals throws NullPointerException, which the catch branch
          // reports as a failure.
          String shipToLabel = ReceiptPrinter.getInstance().getSetting(this.activity, 16662);
          if(shipToLabel.equals("2")){
        	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "         ", false, false, PdfUtils.getHeadingFont(this.activity)));        	  
          }else{
        	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Ship To :", false, false, PdfUtils.getHeadingFont(this.activity)));
          }
          // Cells fill the table row by row, giving a heading row, a name row and an address row.
          // Blank cells in the right column keep two cells per row when shipToLabel is "2".
          table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "<Customer Name>", false, false, null));
          if(shipToLabel.equals("2")){
        	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "\t\t\t\t  ", false, false, null));        	  
          }else{
        	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "<Customer Name>", false, false, null));
          }
          table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "<Address>", false, false, null));
          if(shipToLabel.equals("2")){
        	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "         ", false, false, null));        	  
          }else{
        	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "<Address>", false, false, null));
          }
          document.add(table);          
      }      
      
      document.add(new Paragraph(" "));

      // The column count comes from createColumnTable. Each row below must add exactly that many
      // cells, so every optional column is gated by the same setting in the header row, the five
      // item rows and the total row.
      table = this.renderer.createColumnTable(this.activity);
      table.setWidthPercentage(100.0F);
      table.getDefaultCell().setPadding(1.0F);
      table.getDefaultCell().setPaddingBottom(10.0F);
      table.getDefaultCell().setHorizontalAlignment(1);
      
      // Header row. With all five toggles off it has 5 cells: the index column, Cmdty, Qty, Unit
      // Price and Gross. With all on, 1 + 1 + 1 + 2 + 2 extra cells give 12.
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "", true, true, null));
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Cmdty", true, true, PdfUtils.getHeadingFont(this.activity)));
      if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 8507))) {
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Description", true, true, PdfUtils.getHeadingFont(this.activity)));
      }
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Qty", true, true, PdfUtils.getHeadingFont(this.activity)));
      if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 8476))) {
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Price Unit", true, true, PdfUtils.getHeadingFont(this.activity)));
      }
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Unit Price", true, true, PdfUtils.getHeadingFont(this.activity)));
      if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 8477))) {
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "MRP", true, true, PdfUtils.getHeadingFont(this.activity)));
      }
      if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 12578))) {
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Disc%", true, true, PdfUtils.getHeadingFont(this.activity)));
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Disc", true, true, PdfUtils.getHeadingFont(this.activity)));
      }
      if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 12577))) {
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Tax%", true, true, PdfUtils.getHeadingFont(this.activity)));
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Tax", true, true, PdfUtils.getHeadingFont(this.activity)));
      }
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Gross", true, true, PdfUtils.getHeadingFont(this.activity)));
      // Five placeholder item rows. Each row reads the settings again, so each row keeps the same
      // shape as the header.
      for(i=0; i<5; i++) {
    	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, (i + 1) + "", false, true, null));
    	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "xxx", false, true, null));
          if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 8507))) {
        	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Batch #: 123456789  Expires On: 12/13/2013 ", false, true, PdfFonts.FONT_10));
          }
          // With setting 8476 on, quantity and unit go in two cells ("0", "Kg") to match the extra
          // Price Unit header. With it off, they share one cell as "0 Kg".
          if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 8476))) {
        	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "0", false, true, null));
        	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Kg", false, true, null));
          } else {
        	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "0 Kg", false, true, null));
          }
          table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, this.renderer.formatAmount(0.0F, this.renderer.decimalPlaces), false, true, null));
          if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 8477))) {
        	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, this.renderer.formatAmount(0.0F, this.renderer.decimalPlaces), false, true, null));
          }
          if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 12578))) {
        	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "0", false, true, null));
        	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, this.renderer.formatAmount(0.0F, this.renderer.decimalPlaces), false, true, null));
          }
          if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 12577))) {
        	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "0", false, true, null));
        	  table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, this.renderer.formatAmount(0.0F, this.renderer.decimalPlaces), false, true, null));
          }
          table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, this.renderer.formatAmount(0.0F, this.renderer.decimalPlaces), false, true, null));
      }
      // Total row: the second cell shows "5", the number of placeholder items. Empty cells stand
      // in for columns with no total.
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "", true, true, null));
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "5", true, true, null));
      if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 8507))) {
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "", true, true, null));
      }
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "0", true, true, null));
      if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 8476))) {
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "", true, true, null));
      }
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "0", true, true, null));
      if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 8477))) {
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "", true, true, null));
      }
      if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 12578))) {
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "0", true, true, null));
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "0", true, true, null));
      }
      if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 12577))) {
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "0", true, true, null));
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "0", true, true, null));
      }
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "0", true, true, null));

      document.add(table);
      document.add(new Paragraph(" "));

      // The summary table spans half the page width. Horizontal alignment 0 is left in iText's
      // Element constants, and 1, used by the other tables, is centre.
      table = new PdfPTable(2);
      table.setWidths(new int[] { 50, 50});
      table.setWidthPercentage(50.0F);
      table.getDefaultCell().setPadding(1.0F);
      table.getDefaultCell().setPaddingBottom(10.0F);
      table.getDefaultCell().setPaddingTop(50.0F);
      table.getDefaultCell().setHorizontalAlignment(0);
      
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Sub Total: ", true, true, null));
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, this.renderer.formatAmount(0.0F, this.renderer.decimalPlaces), false, true, null));
      // The Bill Discount row is gated by setting 12578, the same setting that gates the Disc% and
      // Disc columns in the item table.
      if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 12578))) {
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Bill Discount: ", true, true, null));
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, this.renderer.formatAmount(0.0F, this.renderer.decimalPlaces), false, true, null));
      }
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Grand Total: ", true, true, null));
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, this.renderer.formatAmount(0.0F, this.renderer.decimalPlaces), false, true, null));

      document.add(table);
      document.add(new Paragraph(" "));

      table = new PdfPTable(2);
      // Widths are relative: 25 and 75 give the label a quarter of the row.
      table.setWidths(new int[] { 25, 75});
      table.setWidthPercentage(100.0F);
      table.getDefaultCell().setPadding(1.0F);
      table.getDefaultCell().setPaddingBottom(10.0F);
      table.getDefaultCell().setHorizontalAlignment(1);
      
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Amount In Words:", false, false, PdfUtils.getHeadingFont(this.activity)));
      // The value is built from the setting 16645 text, a space, NumberFormatter.formatZero() and
      // the word "only", all in the heading font.
      table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, ReceiptPrinter.getInstance().getSetting(this.activity, 16645) + " " + NumberFormatter.formatZero() + " only", false,  false, PdfUtils.getHeadingFont(this.activity)));

      document.add(table);
      document.add(new Paragraph(" "));
      
      document.add(new Paragraph(" "));

      // Optional five-column tax table with relative widths 5, 30, 25, 25 and 15, which total 100.
      // It holds one header row and two placeholder rows.
      if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 8467))) {
        table = new PdfPTable(5);
        table.setWidths(new int[] { 5, 30, 25, 25,15});
        table.setWidthPercentage(100.0F);
        table.getDefaultCell().setHorizontalAlignment(1);

        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, " ", false, true, null));
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Name", false, true, null));
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "TAX ID", false, true, null));
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Customer Tax ID", false, true, null));
        table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "Amount", false, true, null));
  
        for(i=0; i<2; i++) {
        	table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, (i + 1) + "", false, true, null));
        	table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "VAT@" + "%", false, true, null));
        	table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "XXXXXX", false, true, null));
        	table.addCell(VoucherPrinter.createCell(this.renderer, this.activity, "XXXXXX", false, true, null));
        	// The amount cell is built first and right-aligned afterwards, so only this column
        	// overrides the alignment that createCell applies.
        	PdfPCell cell = VoucherPrinter.createCell(this.renderer, this.activity, this.renderer.formatAmount(0.0F, this.renderer.decimalPlaces), false, true, null);
        	cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        	table.addCell(cell);
        }
        document.add(table);
      }
            
      // The footer text from setting 1032 is printed only when it is non-null and non-empty, and
      // is preceded by a blank spacer paragraph.
      if((ReceiptPrinter.getInstance().getSetting(this.activity, 1032) != null) && (!ReceiptPrinter.getInstance().getSetting(this.activity, 1032).equals(""))) {
          document.add(new Paragraph(" "));
          document.add(new Paragraph(ReceiptPrinter.getInstance().getSetting(this.activity, 1032)));        	  
      }
      
      // Setting 8472 toggles the paragraph built from setting 16664; only the toggle is checked,
      // not the text.
      if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.activity, 8472))) {
          document.add(new Paragraph(" "));
          document.add(new Paragraph(ReceiptPrinter.getInstance().getSetting(this.activity, 16664)));        	  
      }

      document.add(new Paragraph(" "));
      // The signature table is added last, after a spacer, so it follows all optional blocks.
      PdfUtils.addSignatureTable(this.activity, document);

      // Closing the document finishes the PDF. Only after that does what 2 tell the handler that
      // the file is complete.
      document.close();
      Message msg1 = Message.obtain(this.handler, 2);
      this.handler.sendMessage(msg1);
    } catch (Exception e) {
      // The message is also stored on the shared renderer, so code holding it can read
      // errorMessage later. The Handler gets the same text as the obj of a what 1 message.
      this.renderer.errorMessage = e.getMessage();

      Message msg2 = Message.obtain(this.handler, 1, this.renderer.errorMessage);
      this.handler.sendMessage(msg2);
      e.printStackTrace();
      // Called with the stream, which may be null, and the target file, so that an interrupted
      // document is handed to PdfUtils.discardPartial.
      PdfUtils.discardPartial(outStream, new File(this.outputDirectory, this.fileName));
    }
    return null;
  }
}
