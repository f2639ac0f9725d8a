/*
 * Follows the same message protocol as the other PDF handlers, but on the bill details screen.
 * what 0 shows progress, 1 closes it and shows an error alert with msg.obj, and 2 closes it and
 * opens the generated PDF.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.util.storage.DocumentHelper;

final class PdfSaveHandler extends Handler {
	final BillActionsItemListener owner;
	/**
	 * Must be the same name given to startBillVoucher, or the file opened on success will not be
	 * the one just written.
	 */
	private final String fileName;

	PdfSaveHandler(final BillActionsItemListener owner, final String fileName) {
		this.owner = owner;
		this.fileName = fileName;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 0 :
				owner.owner.details.progressDialog = ProgressDialog.show(owner.owner.details, "", "Generating please wait...");
				break;
			case 1 :
				if (owner.owner.details.progressDialog != null) owner.owner.details.progressDialog.dismiss();
				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner.owner.details);
				alertDialog.setTitle("Generating PDF Error");
				alertDialog.setMessage(msg.obj + "");
				alertDialog.setPositiveButton("OK", new PdfSaveErrorListener(this));
				alertDialog.show();
				break;
			case 2 :
				if (owner.owner.details.progressDialog != null) owner.owner.details.progressDialog.dismiss();
				// Looks the file up by folder name, matching the Miscellaneous folder that
				// BillActionsItemListener builds for this handler.
				DocumentHelper.openPdf(owner.owner.details, "Miscellaneous", fileName);
				break;
		}
	}
}
