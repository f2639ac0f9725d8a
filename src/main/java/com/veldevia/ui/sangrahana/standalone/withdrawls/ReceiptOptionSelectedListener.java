/*
 * Carries out the receipt action picked from ReceiptOptionsClickListener's list, using the first
 * record loaded by ReceiptDetails. Cases 0, 1, 2 and 4 name a PDF after the record's phone and
 * description, pick a folder under the store path, and hand generation to VoucherPrinter with a
 * handler for viewing, mailing, exporting or PrinterShare. Case 3 prints the record directly on
 * the portable printer.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.pdf.VoucherPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

final class ReceiptOptionSelectedListener implements DialogInterface.OnClickListener {
	final ReceiptOptionsClickListener owner;
	
	ReceiptOptionSelectedListener(ReceiptOptionsClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int itemPos) {
		// The indexes follow the options array: 0 View, 1 Mail, 2 Export, 3 portable printer, 4
		// PrinterShare. Any other index does nothing.
		switch (itemPos) {
		case 0: //View PDF
			// Phone and description are joined by an underscore, sanitized, and given a .pdf
			// suffix, so phone 98 and description Rent give 98_Rent.pdf when sanitizing leaves
			// them unchanged.
			String fileName = ReceiptPrinter.getInstance().sanitizeFileName(((OrderFormSettings) owner.details.records.get(0)).getPhone() + "_" + ((OrderFormSettings) owner.details.records.get(0)).getDescription()) + ".pdf";
			// View and Mail both write into the Miscellaneous folder.
			String path = DocumentHelper.getStorePath(owner.details) + File.separator + "Miscellaneous";
			// The handler gets the same file name that VoucherPrinter writes.
			VoucherPrinter.startRecordListVoucher(owner.details, ((OrderFormSettings) owner.details.records.get(0)), path, fileName, new PdfOpenHandler(ReceiptOptionSelectedListener.this, fileName));
			break;
		case 1: //Mail pdf
			fileName = ReceiptPrinter.getInstance().sanitizeFileName(((OrderFormSettings) owner.details.records.get(0)).getPhone() + "_" + ((OrderFormSettings) owner.details.records.get(0)).getDescription()) + ".pdf";
			path = DocumentHelper.getStorePath(owner.details) + File.separator + "Miscellaneous";
			// The mail handler gets both the folder and the name of the generated file.
			VoucherPrinter.startRecordListVoucher(owner.details, ((OrderFormSettings) owner.details.records.get(0)), path, fileName, new ReceiptMailHandler(ReceiptOptionSelectedListener.this, path, fileName));
			break;
		case 2:
			fileName = ReceiptPrinter.getInstance().sanitizeFileName(((OrderFormSettings) owner.details.records.get(0)).getPhone() + "_" + ((OrderFormSettings) owner.details.records.get(0)).getDescription()) + ".pdf";
			// Export writes into a folder named by a string resource instead of Miscellaneous.
			path = DocumentHelper.getStorePath(owner.details) + File.separator + (owner.details.getString(2131099755));
			VoucherPrinter.startRecordListVoucher(owner.details, ((OrderFormSettings) owner.details.records.get(0)), path, fileName, new ReceiptExportHandler(ReceiptOptionSelectedListener.this, path, fileName));
			break;
		case 3: //Print on portable printer
			// No PDF is made here, and the record goes straight to printVoucher with a
			// PrinterStatusHandler built on this listener.
			ReceiptPrinter.getInstance().printVoucher(owner.details, ((OrderFormSettings) owner.details.records.get(0)), new PrinterStatusHandler(ReceiptOptionSelectedListener.this));
			break;
		case 4: // Print on PrinterShare
			fileName = ReceiptPrinter.getInstance().sanitizeFileName(((OrderFormSettings) owner.details.records.get(0)).getPhone() + "_" + ((OrderFormSettings) owner.details.records.get(0)).getDescription()) + ".pdf";
			// PrinterShare uses its own resource-named folder under the store path.
			path = DocumentHelper.getStorePath(owner.details) + File.separator + owner.details.getString(2131099960);
			VoucherPrinter.startRecordListVoucher(owner.details, ((OrderFormSettings) owner.details.records.get(0)), path, fileName, new PrinterShareHandler(ReceiptOptionSelectedListener.this, fileName));
			break;
		}

	}
}
