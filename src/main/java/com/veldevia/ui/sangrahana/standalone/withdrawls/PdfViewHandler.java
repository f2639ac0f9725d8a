/*
 * Handles generation messages for the View PDF option of the detail screen's export menu. Code 0
 * shows a progress dialog stored on the screen, 1 dismisses it and shows msg.obj, and 2 dismisses
 * it and opens the PDF.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class PdfViewHandler extends Handler {
	final ExportOptionSelectListener owner;
	private final String fileName;

	PdfViewHandler(ExportOptionSelectListener owner,	String fileName) {
		this.owner = owner;
		this.fileName = fileName;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			owner.owner.screen.progressDialog = ProgressDialog.show(owner.owner.screen, "",
					"Generating please wait...");
			break;
		case 1:
			if (owner.owner.screen.progressDialog != null) {
				owner.owner.screen.progressDialog.dismiss();
			}
			ReceiptPrinter.getInstance().showMessageDialog(null, owner.owner.screen,
					"" + msg.obj);
			break;
		case 2:
			if (owner.owner.screen.progressDialog != null) {
				owner.owner.screen.progressDialog.dismiss();
			}
			// Only the file name is carried; Miscellaneous matches where
			// ExportOptionSelectListener option 0 writes the file, so the two literals must change
			// together.
			DocumentHelper.openPdf(owner.owner.screen,
					"Miscellaneous", fileName);
			break;
		default:
			break;
		}
	}
}
