/*
 * Reacts to PDF generation messages for the export option of the details screen reached through
 * parent.owner.details. Code 0 shows a progress dialog stored on that screen, 1 dismisses it and
 * shows msg.obj, and 2 dismisses it and reports the save location.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ReceiptExportHandler extends Handler {
	final ReceiptOptionSelectedListener parent;
	private final String folder;
	private final String fileName;

	ReceiptExportHandler(ReceiptOptionSelectedListener owner,String folder,String fileName) {
		this.parent = owner;
		this.folder = folder;
		this.fileName = fileName;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			parent.owner.details.progressDialog = ProgressDialog.show(parent.owner.details, "",
					"Generating please wait...");
			break;
		case 1:
			// The null check keeps a 1 that arrives before any 0 from throwing.
			if (parent.owner.details.progressDialog != null) {
				parent.owner.details.progressDialog.dismiss();
			}
			ReceiptPrinter.getInstance().showMessageDialog(null, parent.owner.details,
					"" + msg.obj);
			break;
		case 2:
			if (parent.owner.details.progressDialog != null) {
				parent.owner.details.progressDialog.dismiss();
			}
			// Example: folder /s/Export and file R7_a.pdf give "Exported Successfully to /s/Export
			// as  R7_a.pdf", with two spaces before the name.
			ReceiptPrinter.getInstance().showMessageDialog(parent.owner.details,
					parent.owner.details,
					new StringBuilder("Exported Successfully to ")
							.append(folder).append(" as  ").append(fileName)
							.toString());
			break;
		default:
			break;
		}
	}
}
