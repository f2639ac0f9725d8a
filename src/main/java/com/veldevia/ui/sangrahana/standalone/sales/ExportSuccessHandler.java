/*
 * Receives PDF generation messages for the screen reached through owner.parent.screen. what 0
 * opens a progress dialog and stores it on that screen. 1 closes it and shows an error alert with
 * msg.obj as its text. 2 closes it and reports the directory and file name passed in at
 * construction. Any other code is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ExportSuccessHandler extends Handler {
	final ShareOptionListener owner;
	private final String directory;
	private final String fileName;

	ExportSuccessHandler(final ShareOptionListener owner, final String directory, final String fileName) {
		this.owner = owner;
		this.directory = directory;
		this.fileName = fileName;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 0 :
				owner.parent.screen.progressDialog = ProgressDialog.show(owner.parent.screen, "", "Generating please wait...");
				break;
			case 1 :
				// The null check covers an error message that arrives before any what 0 message
				// has opened the dialog.
				if (owner.parent.screen.progressDialog != null) owner.parent.screen.progressDialog.dismiss();
				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner.parent.screen);
				alertDialog.setTitle("Generating PDF Error");
				// Appending "" turns a null obj into the text "null" instead of throwing.
				alertDialog.setMessage(msg.obj + "");
				alertDialog.setPositiveButton("OK", new ExportSuccessDialogListener(this));
				alertDialog.show();
				break;
			case 2 :
				if (owner.parent.screen.progressDialog != null) owner.parent.screen.progressDialog.dismiss();
				// For example, directory /store/Bills and file 42_X_7.pdf give "Exported
				// Successfully to /store/Bills as 42_X_7.pdf".
				ReceiptPrinter.getInstance().showMessageDialog(owner.parent.screen, owner.parent.screen, "Exported Successfully to " + directory + " as " + fileName);
				break;
		}
	}
}
