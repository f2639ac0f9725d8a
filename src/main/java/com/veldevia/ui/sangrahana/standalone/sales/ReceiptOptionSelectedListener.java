/*
 * Runs the option picked in the receipt options list. It first builds a PDF file name from the
 * transaction, then acts on the option's position. Four options generate a PDF via
 * VoucherPrinter.startRecordVoucher, each with its own handler for what follows. Two send the
 * receipt by SMS, and one prints through the details screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.pdf.VoucherPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

final class ReceiptOptionSelectedListener
implements DialogInterface.OnClickListener
{
	final ReceiptOptionsClickListener parent;

	ReceiptOptionSelectedListener(ReceiptOptionsClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface di, int which) {
		ReceiptPrinter instance = ReceiptPrinter.getInstance();
		StringBuilder builder = new StringBuilder(String.valueOf(parent.screen.transaction.getDisplayName()));
		ReceiptPrinter instance1 = ReceiptPrinter.getInstance();
		String fileName = instance.sanitizeFileName(builder.append("_")
				.append(parent.screen.transaction.getEmail())
				.append("_")
				.append(instance1.formatDate(parent.screen,parent.screen.transaction.getUpdatedAt())).toString());

		fileName = fileName + ".pdf";

		// which is the tapped item's position in the options string-array, so these cases must
		// follow that array's order; a position with no case does nothing.
		switch(which) {
			case 0:
				String target = String.valueOf(
					DocumentHelper.getStorePath(
					parent.screen
					)
					);

				target = new StringBuilder(target)
				.append(File.separator)
				.append("Miscellaneous")
				.toString()
				;

				// For viewing, the PDF is stored under Miscellaneous, and PdfGenerationHandler3
				// opens it from there.
				VoucherPrinter.startRecordVoucher(parent.screen, parent.screen.transaction, target, fileName, new PdfGenerationHandler3(this, fileName));
				break;

			case 1:
				target = String.valueOf(DocumentHelper.getStorePath(parent.screen));
				target = new StringBuilder(target)
				.append(File.separator)
				.append("Miscellaneous")
				.toString();
				// For email, the folder is the same; PdfEmailHandler also gets the folder so it
				// can build the attachment path.
				VoucherPrinter.startRecordVoucher(parent.screen, parent.screen.transaction, target, fileName, new PdfEmailHandler(this, target, fileName));
				break;

			case 2:
				target = String.valueOf(
					DocumentHelper.getStorePath(
						parent.screen
						)
					);
				target = new StringBuilder(target)
				.append(File.separator)
				.append("Receipts")
				.toString()
				;
				// Export writes to the Receipts folder instead of Miscellaneous.
				VoucherPrinter.startRecordVoucher(parent.screen, parent.screen.transaction, target, fileName, new PdfExportHandler(this, target, fileName));
				break;

			case 3:
				// Devices without telephony get a toast and no SMS. Options 3 and 4 differ only in
				// the boolean passed to sendReceiptSms.
				if (!instance1.hasTelephony(parent.screen)) {
                    instance1.showShortToast(parent.screen, "Sorry, your device is not SMS capable.");
					break;
				}
				instance1.sendReceiptSms(parent.screen, parent.screen.transaction, false);
				break;

			case 4:
				if (!instance1.hasTelephony(parent.screen)) {
                    instance1.showShortToast(parent.screen, "Sorry, your device is not SMS capable.");
					break;
				}
				instance1.sendReceiptSms(parent.screen, parent.screen.transaction, true);
				break;

			case 5:
				target = String.valueOf(
					DocumentHelper.getStorePath(
						parent.screen
						)
					);
				target = new StringBuilder(target)
				.append(File.separator)
				.append("Miscellaneous")
				.toString()
				;
				VoucherPrinter.startRecordVoucher(parent.screen, parent.screen.transaction, target, fileName, new PrintHandler2(this, fileName));
				break;

			case 6:
				parent.screen.printReceipt();
				break;
		}
	}
}
