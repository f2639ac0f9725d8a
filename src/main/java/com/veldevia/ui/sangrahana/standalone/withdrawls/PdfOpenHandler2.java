/*
 * Drives report-generation feedback on the UI thread through message codes. Code 0 shows a
 * progress dialog and stores it on the list screen. Code 1 closes that dialog and shows the
 * message object as text. Code 2 closes it and hands the generated PDF to an external print app,
 * or asks the user to install that app when it is absent. Because the dialog lives in the screen's
 * shared progressDialog field, codes 1 and 2 close whichever dialog that field last held.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

final class PdfOpenHandler2 extends Handler {

	final 
	ExportOptionSelectListener owner;
	/**
	 * Name of the file generated for this request; code 2 looks it up under the print report
	 * download path.
	 */
	private final String fileName;
	PdfOpenHandler2(ExportOptionSelectListener exportoptionsopenpdf,
			String s) {
		 owner = exportoptionsopenpdf;
				fileName =s;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			owner.owner.screen.progressDialog = ProgressDialog.show(owner.owner.screen,
					"", "Generating please wait...");
			break;

		case 1:
			if (owner.owner.screen.progressDialog != null)
				owner.owner.screen.progressDialog.dismiss();

			// Appending an empty string turns a null message object into the text "null" rather
			// than throwing.
			ReceiptPrinter.getInstance().showMessageDialog(null, owner.owner.screen, msg.obj + "");
			break;

		case 2:
			if (owner.owner.screen.progressDialog != null)
				owner.owner.screen.progressDialog.dismiss();

	
			if (ReceiptPrinter.isPackageInstalled(owner.owner.screen, "com.torrofen.printershare")) {
				File file = DocumentHelper.getFile(owner.owner.screen,
						owner.owner.screen.getString(R.string.print_report_download_path), fileName);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Pinning the intent to the print app's package means no other PDF viewer is
				// offered.
				intent.setPackage("com.torrofen.printershare");
				intent.setDataAndType(Uri.fromFile(file), "application/pdf");
				owner.owner.screen.startActivity(intent);
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.screen);
				builder.setTitle("PrinterShare - Not Installed");
				builder.setMessage(owner.owner.screen.getString(R.string.install_printershare));

				builder.setPositiveButton("Yes,install now",
						new MarketLinkClickListener(this))
						.setNegativeButton("No,not now",
								new CancelDialogClickListener(this));
				// The prompt cannot be dismissed by back or by touching outside it, so the user
				// must pick one of the two buttons.
				builder.setCancelable(false);
				builder.show();
			}
			break;
		}
	}

}
