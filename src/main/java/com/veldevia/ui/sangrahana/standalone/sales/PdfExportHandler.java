/*
 * Drives the screen's progress and result dialogs for a PDF export from handler messages. A
 * message with what 0 opens a progress dialog, 1 closes it and shows the error text in
 * message.obj, and 2 closes it and reports the directory and file name given at construction. The
 * dialog is stored in the screen's progressDialog field, which PrintHandler2 also uses.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PdfExportHandler extends Handler {
	private final String directory;
	private final String fileName;
	final ReceiptOptionSelectedListener holder;

	PdfExportHandler(ReceiptOptionSelectedListener holder, String directory,
			String fileName) {
		this.holder = holder;
		this.directory = directory;
		this.fileName = fileName;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			holder.parent.screen.progressDialog = ProgressDialog.show(
					holder.parent.screen, "", "Generating please wait...");
			break;
		case 1:
			// The null check lets a failure or success message arrive when no progress dialog was
			// shown.
			if (holder.parent.screen.progressDialog != null) {
				holder.parent.screen.progressDialog.dismiss();
			}
			AlertDialog.Builder errorDialog = new AlertDialog.Builder(
					holder.parent.screen);
			errorDialog.setTitle("Generating PDF Error");
			// Joining with an empty string turns a null obj into the text null instead of
			// throwing.
			errorDialog.setMessage(message.obj + "");
			errorDialog.setPositiveButton("OK", new PdfErrorOkListener3(this));
			errorDialog.show();
			break;
		case 2:
			if (holder.parent.screen.progressDialog != null) {
				holder.parent.screen.progressDialog.dismiss();
			}
			ReceiptPrinter.getInstance().showMessageDialog(holder.parent.screen, holder.parent.screen,
					"Exported Successfully to " + directory + " as "
							+ this.fileName);
		}

	}
}
