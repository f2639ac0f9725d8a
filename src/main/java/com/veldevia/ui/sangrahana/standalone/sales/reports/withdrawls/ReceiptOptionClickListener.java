/*
 * Carries out the option picked in the receipt options list. Four of the five choices render the
 * first record of the receipt details into a PDF through VoucherPrinter and pass along a handler
 * that reacts to the generation status codes. The portable-printer choice sends the record
 * straight to ReceiptPrinter. Each handler reaches the details activity through this listener's
 * parent, and each reads the file from a folder that must match the output folder chosen here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.DialogInterface;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.pdf.VoucherPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

final class ReceiptOptionClickListener implements DialogInterface.OnClickListener {

    final ReceiptOptionsListener parent;

    // Perform the action selected by user
    public final void onClick(DialogInterface dialog, int which) {
        String fileName;
        // A null record list ends the click without feedback. Only null is checked, and every
        // branch below reads the record at index 0.
        if (parent.details.records == null) {
            return;
        }
        // which is the position in the options array built by the options listener: 0 View, 1
        // Mail, 2 Export, 3 portable printer, 4 the external print app.
        switch (which){
			// The PDF name is the display name and description joined by an underscore, passed
			// through sanitizeFileName, with .pdf appended. For display name R-12 and description
			// Cash, the text handed to the sanitizer is R-12_Cash.
			case 0:
                // Generate PDF and show the file
                // Generate file name and file path
                fileName = String.valueOf(ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder().append(((OrderFormSettings)parent.details.records.get(0)).getDisplayName()).append("_").append(((OrderFormSettings)parent.details.records.get(0)).getDescription()).toString())) + ".pdf";
                // View writes into a Miscellaneous folder under the store path, the same folder
                // MiscPdfHandler opens the file from.
                String filePath = String.valueOf(String.valueOf(String.valueOf(new StringBuilder().append(DocumentHelper.getStorePath(parent.details)).append(File.separator).append("Miscellaneous"))));
                // Start rendering receipt into PDF
                VoucherPrinter.startRecordListVoucher(parent.details,(OrderFormSettings)parent.details.records.get(0),filePath,fileName,new MiscPdfHandler(this,fileName));
                break;
			case 1:
                // Email the PDF
                // Generate file name and file path
                fileName = String.valueOf(ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder().append(((OrderFormSettings)parent.details.records.get(0)).getDisplayName()).append("_").append(((OrderFormSettings)parent.details.records.get(0)).getDescription()).toString())) + ".pdf";
                // Mail uses the same Miscellaneous folder and passes this path to PdfMailHandler,
                // which builds the attachment path from it.
                filePath = String.valueOf(String.valueOf(String.valueOf(new StringBuilder().append(DocumentHelper.getStorePath(parent.details)).append(File.separator).append("Miscellaneous"))));
                // Start rendering receipt into PDF
                VoucherPrinter.startRecordListVoucher(parent.details,(OrderFormSettings)parent.details.records.get(0),filePath,fileName,new PdfMailHandler(this,filePath,fileName));
                break;
			case 2:
                // Export the PDF
                // Generate file name and file path
                fileName = String.valueOf(ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder().append(((OrderFormSettings)parent.details.records.get(0)).getDisplayName()).append("_").append(((OrderFormSettings)parent.details.records.get(0)).getDescription()).toString())) + ".pdf";
                // Export writes into the folder named by the app_pdf_folder resource, and
                // PdfExportHandler reports this same path back to the user.
                filePath = String.valueOf(String.valueOf(String.valueOf(new StringBuilder().append(DocumentHelper.getStorePath(parent.details)).append(File.separator).append((parent.details.getString(R.string.app_pdf_folder))))));
                // Start rendering receipt into PDF
                VoucherPrinter.startRecordListVoucher(parent.details,(OrderFormSettings)parent.details.records.get(0),filePath,fileName,new PdfExportHandler(this,filePath,fileName));
                break;
			// The portable-printer choice creates no file; its handler only turns printer status
			// codes into toasts.
			case 3:
                // Print directly to the portable printer
                ReceiptPrinter.getInstance().printVoucher(parent.details,(OrderFormSettings)parent.details.records.get(0),new PrinterErrorHandler(this));
                break;
			case 4:
                // Print using PrinterShare
                // Generate file name and file path
                fileName = String.valueOf(ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder().append(((OrderFormSettings)parent.details.records.get(0)).getDisplayName()).append("_").append(((OrderFormSettings)parent.details.records.get(0)).getDescription()).toString())) + ".pdf";
                // This folder comes from the app_excel_folder resource, the same one
                // PrinterShareHandler uses to look the file up, so the two must stay the same.
                filePath = String.valueOf(String.valueOf(String.valueOf(new StringBuilder().append(DocumentHelper.getStorePath(parent.details)).append(File.separator).append((parent.details.getString(R.string.app_excel_folder))))));
                // Launch PrinterShare to print receipt
                VoucherPrinter.startRecordListVoucher(parent.details,(OrderFormSettings)parent.details.records.get(0),filePath,fileName,new PrinterShareHandler(this,fileName));
                break;
		}
	}
	
	/**
	 * The stored options listener lets every handler reach the details screen as
	 * parent.parent.details.
	 */
	ReceiptOptionClickListener(ReceiptOptionsListener parent) {
		this.parent = parent;
	}
}
