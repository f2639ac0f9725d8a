/*
 * Handler bound to the Looper of the thread that creates it. It turns three message codes from the
 * export work into UI: 0 shows a progress dialog, 1 closes it and shows the error text from
 * message.obj, and 2 closes it and reports the path and file name given at construction. The
 * progress dialog is shared through the details screen reached via screen.owner, so message 0 has
 * to arrive first for 1 or 2 to have a dialog to dismiss.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Handler which implements simple supplementary methods to
 * export Sales Bill(s)
 */
final class ExportResultHandler2 extends Handler {

	private final String path;
	private final String fileName;

	ExportResultHandler2(

			final BillActionsItemListener screen,

			final String path,
			final String fileName) {

		super();

		this.screen = screen;

		this.path = path;
		this.fileName = fileName;
	}

	@Override
	public final void handleMessage(final Message message) {

		// Any other what value falls through the switch and does nothing.
		switch (message.what) {
			case 0: {
				// Stores the progress dialog on the details screen so that a later message 1 or 2
				// can find it and dismiss it.
				screen.owner.details.progressDialog = ProgressDialog.show(screen.owner.details, "", "Generating please wait...");
				break;
			}
			case 1: {
				// stop progress dialog
				if (screen.owner.details.progressDialog != null) {
					screen.owner.details.progressDialog.dismiss();
				}
				// build and show alert dialog
				final AlertDialog.Builder builder = new AlertDialog.Builder(screen.owner.details);
				// setup title and message
				builder.setTitle("Generating PDF Error");
				// Concatenating with "" shows the text of message.obj, or "null" when no object
				// was sent.
				builder.setMessage("" + message.obj);
				builder.setPositiveButton("OK", new ExportResultErrorListener(this));
				builder.show();
				break;
			}
			case 2: {
				// stop progress dialog
				if (screen.owner.details.progressDialog != null) {
					screen.owner.details.progressDialog.dismiss();
				}
				// report success
				ReceiptPrinter.getInstance().showMessageDialog(screen.owner.details, screen.owner.details,"Exported Successfully to " + path + " as  " + fileName);
				break;
			}
		}
	}

	final BillActionsItemListener screen;
}
