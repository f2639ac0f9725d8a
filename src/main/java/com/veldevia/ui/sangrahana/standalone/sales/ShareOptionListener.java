/*
 * Carries out the share option picked for the transaction shown on ReceiptSummaryScreen. The PDF
 * options give VoucherPrinter.startRecordVoucher a folder, a file name and a handler that acts
 * once generation reports back. The SMS options go through ReceiptPrinter, and option 6 prints
 * directly.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.pdf.VoucherPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

final class ShareOptionListener implements DialogInterface.OnClickListener {

	final ShareOptionsClickListener parent;

	ShareOptionListener(ShareOptionsClickListener eventListener) {
		parent = eventListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: display name N, email E and formatted date D give N_E_D before sanitizing. The
		// .pdf suffix is added afterwards, so the sanitizer never sees its dot.
		String voucherName = parent.screen.transaction.getDisplayName() + "_"
				+ parent.screen.transaction.getEmail() + "_"
				+ ReceiptPrinter.getInstance().formatDate(parent.screen, parent.screen.transaction.getUpdatedAt());
		voucherName = ReceiptPrinter.getInstance().sanitizeFileName(voucherName);
		voucherName += ".pdf";

		String voucherPath = null;

		// which indexes the string array shown by ShareOptionsClickListener, so these cases depend
		// on that array's order.
		switch (which) {
		case 0:

			// Options 0, 1 and 5 write to Miscellaneous, while option 2 writes under Receipts with
			// ExportSuccessHandler.
			voucherPath = DocumentHelper.getStorePath(parent.screen)
					+ File.separator + "Miscellaneous";

			VoucherPrinter.startRecordVoucher(parent.screen, parent.screen.transaction,
					voucherPath, voucherName, new PdfGenerationHandler2(this,
							voucherName));
			break;
		case 1:
			voucherPath = DocumentHelper.getStorePath(parent.screen)
					+ File.separator + "Miscellaneous";

			VoucherPrinter.startRecordVoucher(parent.screen, parent.screen.transaction,
					voucherPath, voucherName, new ReceiptMailHandler(this,
							voucherPath, voucherName));
			break;
		case 2:

			voucherPath = DocumentHelper.getStorePath(parent.screen)
					+ File.separator + "Receipts";

			VoucherPrinter.startRecordVoucher(parent.screen, parent.screen.transaction,
					voucherPath, voucherName, new ExportSuccessHandler(this,
							voucherPath, voucherName));
			break;
		case 3:

			// Both SMS options check for telephony first; option 3 passes false and option 4
			// passes true to sendReceiptSms.
			if (!ReceiptPrinter.getInstance().hasTelephony(parent.screen)) {
				ReceiptPrinter.getInstance().showShortToast(parent.screen, "Sorry, your device is not SMS capable.");
			} else
				ReceiptPrinter.getInstance().sendReceiptSms(parent.screen, parent.screen.transaction, false);
			break;
		case 4:

			if (!ReceiptPrinter.getInstance().hasTelephony(parent.screen)) {
				ReceiptPrinter.getInstance().showShortToast(parent.screen, "Sorry, your device is not SMS capable.");
			} else
				ReceiptPrinter.getInstance().sendReceiptSms(parent.screen, parent.screen.transaction, true);
			break;
		case 5:
			voucherPath = DocumentHelper.getStorePath(parent.screen)
					+ File.separator + "Miscellaneous";
			VoucherPrinter.startRecordVoucher(parent.screen, parent.screen.transaction,
					voucherPath, voucherName, new PrinterShareHandler(this,
							voucherName));
			break;
		case 6:
			parent.screen.printReceipt();
			break;
		default:
			break;
		}
	}
}
