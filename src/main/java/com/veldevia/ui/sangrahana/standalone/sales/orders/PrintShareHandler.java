/*
 * Follows generation of the order PDF for the print option: 0 shows a progress dialog on the order
 * summary screen, 1 closes it and shows message.obj, and 2 closes it and passes the file on. When
 * the printing app is installed, a VIEW intent bound to its package carries the file URI with type
 * application/pdf; otherwise a prompt offers to install it, with InstallPrinterShareClickListener
 * and DismissCancelListener handling its two buttons.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

final class PrintShareHandler extends Handler{
	final ExportOptionClickListener parent;
	/**
	 * Holds the name only; the file is read back from the "Orders" folder, the one
	 * ExportOptionClickListener uses for this option.
	 */
	private final String fileName;

	PrintShareHandler(ExportOptionClickListener exportoptionclicklistener, String s)
	{
		parent = exportoptionclicklistener;
		fileName = s;
	}

	@Override
	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 0:
			parent.exportOptions.screen.progressDialog = ProgressDialog.show(parent.exportOptions.screen, "", "Generating document please wait...");
			return;

		case 1:
			if (parent.exportOptions.screen.progressDialog != null)
				parent.exportOptions.screen.progressDialog.dismiss();
			ReceiptPrinter.getInstance().showMessageDialog(null, parent.exportOptions.screen, (new StringBuilder(String.valueOf(message.obj))).toString());
			return;

		case 2:
			if (parent.exportOptions.screen.progressDialog != null)
				parent.exportOptions.screen.progressDialog.dismiss();
			// Hand the PDF to PrinterShare if it is installed, otherwise offer to install it.
			if (ReceiptPrinter.isPackageInstalled(parent.exportOptions.screen, "com.torrofen.printershare"))
			{
				File file = DocumentHelper.getFile(parent.exportOptions.screen, "Orders", fileName);
				Intent intent = new Intent("android.intent.action.VIEW");
				// setPackage binds the intent to that one app, so the system offers no chooser of
				// other PDF viewers.
				intent.setPackage("com.torrofen.printershare");
				intent.setDataAndType(Uri.fromFile(file), "application/pdf");
				parent.exportOptions.screen.startActivity(intent);
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(parent.exportOptions.screen);
			builder.setTitle("PrinterShare - Not Installed");
			builder.setMessage(parent.exportOptions.screen.getString(0x7f0600dd));
			builder.setPositiveButton("Yes,install now", new InstallPrinterShareClickListener(this)).setNegativeButton("No,not now", new DismissCancelListener(this));
			// Not cancelable, so the back key does not close the prompt; only one of its two
			// buttons does.
			builder.setCancelable(false);
			builder.show();
			break;
		}
		
	}

}
