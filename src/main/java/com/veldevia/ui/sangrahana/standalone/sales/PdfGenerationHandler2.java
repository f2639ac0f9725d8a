/*
 * Reacts to the progress messages of the voucher PDF that ShareOptionListener starts through
 * VoucherPrinter.startRecordVoucher, and shares the progressDialog field of ReceiptSummaryScreen.
 * Message 0 shows that dialog. Message 1 dismisses it and shows the error text from msg.obj.
 * Message 2 dismisses it and opens the generated file by its stored name.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.util.storage.DocumentHelper;

final class PdfGenerationHandler2 extends Handler {

	final ShareOptionListener parent;
	private final String fileName;

	PdfGenerationHandler2(ShareOptionListener eventListener, String voucherName) {
		parent = eventListener;
		fileName = voucherName;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:

			parent.parent.screen.progressDialog = ProgressDialog.show(parent.parent.screen, "",
					"Generating please wait...");

			break;

		case 1:

			// The null check lets a 1 or 2 arrive without an earlier 0 having stored a dialog.
			if (parent.parent.screen.progressDialog != null)
				parent.parent.screen.progressDialog.dismiss();
			final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					parent.parent.screen);

			alertDialogBuilder.setTitle("Generating PDF Error");
			// Appending an empty string turns a null msg.obj into the text null instead of
			// failing.
			alertDialogBuilder.setMessage(msg.obj + "");
			alertDialogBuilder.setPositiveButton("OK",
					new NoOpClickListener(this));
			alertDialogBuilder.show();

			break;
		case 2:

			if (parent.parent.screen.progressDialog != null)
				parent.parent.screen.progressDialog.dismiss();

			DocumentHelper.openPdf(parent.parent.screen, "Receipt", fileName);
			break;
		default:
			break;
		}
	}
};
