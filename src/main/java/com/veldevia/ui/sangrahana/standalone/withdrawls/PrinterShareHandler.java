/*
 * Handles generation messages for handing a receipt PDF to an external printing app; codes 0 and 1
 * behave as in the other PDF handlers. On 2 it checks whether that app's package is installed. If
 * it is, the file is opened in that app with a VIEW intent carrying a file URI and the PDF MIME
 * type. If it is not, a prompt offers to install it, with InstallPrinterShareListener and
 * CancelDialogListener on its two buttons.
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

final class PrinterShareHandler extends Handler {
	final ReceiptOptionSelectedListener parent;
	private final String fileName;

	PrinterShareHandler(ReceiptOptionSelectedListener owner,String fileName) {
		this.parent = owner;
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
			if (parent.owner.details.progressDialog != null) {
				parent.owner.details.progressDialog.dismiss();
			}
			ReceiptPrinter.getInstance().showMessageDialog(null, parent.owner.details,
					"" + msg.obj);
			break;
		case 2: {
			if (parent.owner.details.progressDialog != null) {
				parent.owner.details.progressDialog.dismiss();
			}
			if (ReceiptPrinter.isPackageInstalled(parent.owner.details,
					"com.torrofen.printershare")) {
				// The file is looked up in the folder named by string resource 2131099960, so the
				// PDF must have been written there for the app to find it.
				File file = DocumentHelper.getFile(parent.owner.details,
						parent.owner.details.getString(2131099960),
						fileName);
				Intent intent = new Intent("android.intent.action.VIEW");
				// Setting the package sends the intent only to that app instead of offering a
				// chooser.
				intent.setPackage("com.torrofen.printershare");
				intent.setDataAndType(Uri.fromFile(file), "application/pdf");
				parent.owner.details.startActivity(intent);
				// This break skips the install prompt below once the app has been launched.
				break;
			}
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(parent.owner.details);
			alertDialog.setTitle("PrinterShare - Not Installed");
			alertDialog
					.setMessage(parent.owner.details.getString(2131099869))
					.setPositiveButton("Yes,install now",
							new InstallPrinterShareListener(this))
					.setNegativeButton("No,not now", new CancelDialogListener(this));
			// Because the dialog is not cancelable, back or an outside tap cannot close it, so one
			// of the two buttons must be pressed.
			alertDialog.setCancelable(false);
			alertDialog.show();
			break;
		}
		default:
			break;
		}
	}
}
