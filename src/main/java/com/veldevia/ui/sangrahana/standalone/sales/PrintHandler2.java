/*
 * Drives the dialogs for building a document to print, then hands the PDF to PrinterShare. A
 * message with what 0 opens a progress dialog stored in the screen's progressDialog field. A 1
 * closes that dialog and shows message.obj as an error, and a 2 closes it and opens the file. The
 * file name comes from the constructor and is looked up in the Miscellaneous folder.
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

final class PrintHandler2 extends Handler {
	final ReceiptOptionSelectedListener holder;
	private final String fileName;

	PrintHandler2(ReceiptOptionSelectedListener holder, String fileName) {
		this.holder = holder;
		this.fileName = fileName;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			holder.parent.screen.progressDialog = ProgressDialog.show(
					holder.parent.screen, "",
					"Generating document please wait...");
			break;
		case 1:
			if (holder.parent.screen.progressDialog != null) {
				holder.parent.screen.progressDialog.dismiss();
			}
			AlertDialog.Builder errorDialog = new AlertDialog.Builder(
					holder.parent.screen);
			errorDialog.setTitle("Generating PDF Error");
			// The error text comes from message.obj, and a null obj shows as the word null.
			errorDialog.setMessage(message.obj + "");
			errorDialog.setPositiveButton("OK", new PrintErrorOkListener(this));
			errorDialog.show();
			break;
		case 2:
			if (holder.parent.screen.progressDialog != null) {
				holder.parent.screen.progressDialog.dismiss();
			}
			// The check comes before the intent is built because an intent bound to a missing
			// package would leave startActivity with no target and throw
			// ActivityNotFoundException.
			boolean installed = ReceiptPrinter.isPackageInstalled(
					holder.parent.screen,
					"com.torrofen.printershare");

			if (installed) {
				File file = DocumentHelper.getFile(
						holder.parent.screen, "Miscellaneous", fileName);
				// A VIEW intent bound to that package with the PDF type opens the file directly in
				// PrinterShare rather than through an app chooser.
				Intent printIntent = new Intent("android.intent.action.VIEW");
				printIntent.setPackage("com.torrofen.printershare");
				printIntent.setDataAndType(Uri.fromFile(file),
						"application/pdf");
				holder.parent.screen.startActivity(printIntent);
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						holder.parent.screen);
				builder.setTitle("PrinterShare - Not Installed");
				builder.setMessage(holder.parent.screen
						.getString(R.string.noprintershare));
				builder.setPositiveButton("Yes,install now",
						new PrinterShareInstallListener2(this))
						.setNegativeButton("No,not now",
								new PrinterShareCancelListener2(this));
				// The prompt cannot be cancelled, so the back key does not close it and the user
				// must pick one of the two buttons.
				builder.setCancelable(false);
				builder.show();

			}

			break;
		}
	}
}
