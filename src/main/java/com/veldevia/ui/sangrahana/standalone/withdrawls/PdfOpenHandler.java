/*
 * Follows the same 0/1/2 message codes as the other PDF handlers, but for the details screen
 * reached through parent.owner.details. On 2 it opens the generated file from the Miscellaneous
 * subfolder.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class PdfOpenHandler extends Handler {
	final ReceiptOptionSelectedListener parent;
	private final String fileName;

	PdfOpenHandler(ReceiptOptionSelectedListener owner,String fileName) {
		this.parent = owner;
		this.fileName = fileName;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			parent.owner.details.progressDialog = ProgressDialog.show(
					parent.owner.details, "", "Generating please wait...");
			break;
		case 1:
			// Guards against a 1 arriving without an earlier 0, which would leave the field null.
			if (parent.owner.details.progressDialog != null) {
				parent.owner.details.progressDialog.dismiss();
			}
			ReceiptPrinter.getInstance().showMessageDialog(null,
					parent.owner.details,
					"" + msg.obj);
			break;
		case 2:
			if (parent.owner.details.progressDialog != null) {
				parent.owner.details.progressDialog.dismiss();
			}
			// The subfolder is fixed, so the caller must have written fileName into Miscellaneous
			// or the open looks in the wrong folder.
			DocumentHelper.openPdf(parent.owner.details, "Miscellaneous", fileName);
			break;
		default:
			break;
		}
	}
}
