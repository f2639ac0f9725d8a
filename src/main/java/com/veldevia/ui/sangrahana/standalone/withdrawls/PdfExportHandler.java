/*
 * Reacts to PDF generation messages for the Export option by their what code. Code 0 shows a
 * progress dialog on the detail screen, 1 dismisses it and shows msg.obj as a message, and 2
 * dismisses it and reports where the file was saved. The dialog is kept in the screen's shared
 * progressDialog field, which the other handlers of that screen also replace and dismiss.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PdfExportHandler extends Handler {
	final ExportOptionSelectListener owner;
	private final String folder;
	private final String fileName;

	PdfExportHandler(ExportOptionSelectListener owner,String folder,String fileName) {
		this.owner = owner;
		this.folder = folder;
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
			// The null check covers a 1 or 2 that arrives before any 0.
			if (owner.owner.screen.progressDialog != null) {
				owner.owner.screen.progressDialog.dismiss();
			}
			// "" + msg.obj turns a null obj into the text "null" instead of throwing.
			ReceiptPrinter.getInstance().showMessageDialog(null, owner.owner.screen,
					"" + msg.obj);
			break;
		case 2:
			if (owner.owner.screen.progressDialog != null) {
				owner.owner.screen.progressDialog.dismiss();
			}
			// Example: folder /s/Export and file W12_88.pdf give "Exported Successfully to
			// /s/Export as  W12_88.pdf", with two spaces after "as".
			ReceiptPrinter.getInstance().showMessageDialog(owner.owner.screen, owner.owner.screen,
					new StringBuilder("Exported Successfully to ")
							.append(folder).append(" as  ").append(fileName)
							.toString());
			break;
		default:
			break;
		}
	}
}
