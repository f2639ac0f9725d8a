/*
 * Handler bound to the creating thread's Looper that turns three codes from document generation
 * into UI. Code 0 shows a progress dialog kept on the details screen, and codes 1 and 2 dismiss
 * it. Code 1 shows the error text with Yes and No buttons. Code 2 sends the generated PDF to a
 * specific installed app, or offers to install that app when it is missing. The file path given at
 * construction must name the file the generator wrote.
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

/**
 * Handler which generates a Sales Bill document
 * and hands it to PrinterShare
 */
final class PrintHandler extends Handler {

	private final String filePath;

	PrintHandler(

			final BillActionsItemListener screen,

			final String filePath) {

		super();

		this.screen = screen;
		this.filePath = filePath;
	}

	@Override
	public final void handleMessage(final Message message) {

		// Any what value other than 0, 1 or 2 is ignored.
		switch (message.what) {
			case 0: {
				// Message 0 has to arrive before 1 or 2, or their null check skips the dismiss.
				screen.owner.details.progressDialog = ProgressDialog.show(screen.owner.details,
						"", "Generating document please wait...");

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
				// Concatenating with "" shows message.obj as text, or "null" when none was
				// attached.
				builder.setMessage("" + message.obj);
				// add option yes and no
				builder.setPositiveButton("Yes", new PrintErrorYesListener(this));
				builder.setNegativeButton("No", new PrintErrorNoListener(this));
				builder.show();
				break;
			}
			case 2: {
				// stop progress dialog
				if (screen.owner.details.progressDialog != null) {
					screen.owner.details.progressDialog.dismiss();
				}
				// check for available printer
				if (ReceiptPrinter.isPackageInstalled(screen.owner.details, "com.torrofen.printershare")) {
					// DocumentHelper resolves the file under its "Miscellaneous" area from the
					// path given at construction.
					final File file = DocumentHelper.getFile(screen.owner.details, "Miscellaneous", filePath);
					final Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setPackage("com.torrofen.printershare");
					// The data is a file URI typed as application/pdf so the target app opens it
					// as a PDF.
					intent.setDataAndType(Uri.fromFile(file), "application/pdf");
					screen.owner.details.startActivity(intent);
				} else {
					final AlertDialog.Builder builder = new AlertDialog.Builder(screen.owner.details);
					builder.setTitle("PrinterShare - Not Installed");
					builder.setMessage(screen.owner.details.getString(R.string.msgInstallPrinterShare));
					builder.setPositiveButton("Yes,install now", new InstallPrinterShareListener2(this))
							.setNegativeButton("No,not now", new InstallPrinterShareCancelListener(this));
					// Not cancelable, so the user has to answer with one of the two buttons.
					builder.setCancelable(false);
					builder.show();
				}
				break;
			}
		}
	}

	final BillActionsItemListener screen;
}
