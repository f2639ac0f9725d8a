/*
 * Acts on the item picked from the menu that ExportOptionsListener shows, and every option works
 * on the first entry of the detail screen's transactions. Options 0, 1, 2 and 4 build a PDF file
 * name from that entry, choose a folder under DocumentHelper's store path and start
 * VoucherPrinter.startRecordSummaryVoucher, passing a Handler chosen per option that decides what
 * happens to the file. Option 3 writes no PDF and prints through ReceiptPrinter.printVoucher. The
 * handlers receive this listener and reach the screen and its shared progressDialog field through
 * owner.owner.screen.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.pdf.VoucherPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

final class ExportOptionSelectListener implements
		DialogInterface.OnClickListener {
	final ExportOptionsListener owner;

	ExportOptionSelectListener(ExportOptionsListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		String voucherName;
		String fileName;
		String folder;
		// which holds the index of the tapped item. Any other value does nothing.
		switch (which) {
		// View PDF: the file is written to the Miscellaneous subfolder, which is the same
		// subfolder PdfViewHandler later passes to DocumentHelper.openPdf.
		case 0:
			ReceiptPrinter.getInstance();
			// Every option needs at least one entry in transactions, and that entry must be an
			// OrderFormSettings, or get(0) or the cast throws.
			voucherName = String.valueOf(((OrderFormSettings) owner.screen.transactions
					.get(0)).getDisplayName());
			// The file name is sanitizeFileName(displayName + "_" + on account of) + ".pdf". For
			// example, "W12" and "88" give "W12_88.pdf" if nothing needs replacing.
			fileName = String.valueOf(ReceiptPrinter.sanitizeFileName(new StringBuilder(voucherName)
					.append("_").append(((OrderFormSettings) owner.screen.transactions.get(0))
							.getDescription()).toString()));
			fileName = new StringBuilder(fileName).append(".pdf").toString();
			folder = String.valueOf(DocumentHelper
					.getStorePath(owner.screen));
			// On Android File.separator is "/", so a store path of /s gives /s/Miscellaneous.
			folder = new StringBuilder(folder).append(File.separator)
					.append("Miscellaneous").toString();
			// PdfViewHandler is given only the file name because the folder it opens from is
			// fixed.
			VoucherPrinter.startRecordSummaryVoucher(
					owner.screen, (OrderFormSettings) owner.screen.transactions
							.get(0), folder, fileName,
					new PdfViewHandler(this, fileName));
			break;
		// Mail PDF uses the same name and folder as option 0, but WithdrawMailHandler also gets
		// the folder so it can build the attachment path.
		case 1:
			ReceiptPrinter.getInstance();
			voucherName = String.valueOf(((OrderFormSettings) owner.screen.transactions
					.get(0)).getDisplayName());
			fileName = String.valueOf(ReceiptPrinter.sanitizeFileName(new StringBuilder(voucherName)
					.append("_").append(((OrderFormSettings) owner.screen.transactions.get(0))
							.getDescription()).toString()));
			fileName = new StringBuilder(fileName).append(".pdf").toString();
			folder = String.valueOf(DocumentHelper
					.getStorePath(owner.screen));
			folder = new StringBuilder(folder).append(File.separator).append("Miscellaneous").toString();
			VoucherPrinter.startRecordSummaryVoucher(owner.screen,
					(OrderFormSettings) owner.screen.transactions.get(0), folder,
					fileName, new WithdrawMailHandler(this, folder, fileName));
			break;
		// Export PDF: the subfolder name comes from a string resource rather than a literal, and
		// PdfExportHandler reports that folder and the file name on success.
		case 2:
			ReceiptPrinter.getInstance();
			voucherName = String.valueOf(((OrderFormSettings) owner.screen.transactions
					.get(0)).getDisplayName());
			fileName = String.valueOf(ReceiptPrinter.sanitizeFileName(new StringBuilder(voucherName)
					.append("_").append(((OrderFormSettings) owner.screen.transactions.get(0))
							.getDescription()).toString()));
			fileName = new StringBuilder(fileName).append(".pdf").toString();
			folder = new StringBuilder(
					String.valueOf(DocumentHelper
							.getStorePath(owner.screen)))
					.append(File.separator)
					.append(owner.screen.getString(2131099755)).toString();
			VoucherPrinter.startRecordSummaryVoucher(owner.screen,
					(OrderFormSettings) owner.screen.transactions.get(0), folder,
					fileName, new PdfExportHandler(this, folder, fileName));
			break;
		// Portable printer: no file is built; the entry goes straight to printVoucher, with
		// PrinterErrorHandler2 receiving its messages.
		case 3:
			ReceiptPrinter.getInstance().printVoucher(owner.screen,
					(OrderFormSettings) owner.screen.transactions.get(0),
					new PrinterErrorHandler2(this));
			break;
		// The folder here uses string resource 2131099960, the same id PrinterShareHandler reads
		// when it looks up the file to hand to the external app.
		case 4:
			ReceiptPrinter.getInstance();
			voucherName = String.valueOf(((OrderFormSettings) owner.screen.transactions
					.get(0)).getDisplayName());
			fileName = String.valueOf(ReceiptPrinter.sanitizeFileName(new StringBuilder(voucherName)
					.append("_").append(((OrderFormSettings) owner.screen.transactions.get(0))
							.getDescription()).toString()));
			fileName = new StringBuilder(fileName).append(".pdf").toString();
			folder = new StringBuilder(
					String.valueOf(DocumentHelper
							.getStorePath(owner.screen)))
					.append(File.separator)
					.append(owner.screen.getString(2131099960)).toString();
			VoucherPrinter.startRecordSummaryVoucher(owner.screen,
					(OrderFormSettings) owner.screen.transactions.get(0), folder,
					fileName, new PdfOpenHandler2(this, fileName));
			break;
		default:
			break;
		}

	}
}
