/*
 * Handles PDF generation messages for the share screen reached through owner.parent.screen, using
 * the same protocol as the other PDF handlers: 0 shows progress, and 1 shows an error alert with
 * msg.obj. On 2 it sends the finished PDF to an external printing app if that app is installed.
 * Otherwise it asks the user to install it, and the install and cancel listeners act on that
 * answer.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

final class PrinterShareHandler extends Handler {
	final ShareOptionListener owner;
	/**
	 * Name of the PDF in the Miscellaneous folder; on success it is resolved back to a File.
	 */
	private final String fileName;

	PrinterShareHandler(final ShareOptionListener owner, final String fileName) {
		this.owner = owner;
		this.fileName = fileName;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 0 :
				owner.parent.screen.progressDialog = ProgressDialog.show(owner.parent.screen, "", "Generating please wait...");
				break;
			case 1 :
				if (owner.parent.screen.progressDialog != null) owner.parent.screen.progressDialog.dismiss();
				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner.parent.screen);
				alertDialog.setTitle("Generating PDF Error");
				alertDialog.setMessage(msg.obj + "");
				alertDialog.setPositiveButton("OK", new PrinterShareErrorListener(this));
				alertDialog.show();
				break;
			case 2 :
				if (owner.parent.screen.progressDialog != null) owner.parent.screen.progressDialog.dismiss();
				// Both branches close the progress dialog first, so it never stays open behind the
				// viewer or the install prompt.
				if (ReceiptPrinter.isPackageInstalled(owner.parent.screen, "com.torrofen.printershare")) {
					File file = DocumentHelper.getFile(owner.parent.screen, "Miscellaneous", fileName);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// Restricting the intent to this package means only the checked app can handle
					// the PDF, rather than any viewer the system would offer.
					intent.setPackage("com.torrofen.printershare");
					// A file-scheme Uri with the PDF MIME type tells the target app how to read
					// the file.
					intent.setDataAndType(Uri.fromFile(file), "application/pdf");
					owner.parent.screen.startActivity(intent);
				} else {
					final AlertDialog.Builder installDialog = new AlertDialog.Builder(owner.parent.screen);
					installDialog.setTitle("PrinterShare - Not Installed");
					installDialog.setMessage(owner.parent.screen.getString(R.string.share_alert));
					installDialog.setPositiveButton("Yes,install now", new PrinterShareInstallListener(this)).setNegativeButton("No,not now", new PrinterShareCancelListener(this));
					// Back-key cancel is disabled, so the user must answer with Yes or No.
					installDialog.setCancelable(false);
					installDialog.show();
				}
				break;
		}
	}
}
