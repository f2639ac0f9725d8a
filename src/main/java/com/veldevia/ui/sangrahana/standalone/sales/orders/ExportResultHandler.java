/*
 * Follows generation of the order PDF for the export option: 0 shows a progress dialog kept on the
 * order summary screen, 1 closes it and shows message.obj as text, and 2 closes it and reports
 * where the file was saved. Other codes are ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ExportResultHandler extends Handler{
	final ExportOptionClickListener parent;
	private final String folder;
	private final String fileName;

	ExportResultHandler(ExportOptionClickListener exportoptionclicklistener, String s, String s1)
	{
		parent = exportoptionclicklistener;
		folder = s;
		fileName = s1;
	}

	@Override
	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 0:
			parent.exportOptions.screen.progressDialog = ProgressDialog.show(parent.exportOptions.screen, "", "Generating please wait...");
			return;

		case 1:
			// The null check covers a 1 or 2 arriving when no progress dialog was ever stored on
			// the screen.
			if (parent.exportOptions.screen.progressDialog != null)
				parent.exportOptions.screen.progressDialog.dismiss();
			ReceiptPrinter.getInstance().showMessageDialog(null, parent.exportOptions.screen, (new StringBuilder(String.valueOf(message.obj))).toString());
			return;

		case 2:
			if (parent.exportOptions.screen.progressDialog != null)
				parent.exportOptions.screen.progressDialog.dismiss();
			// Folder "<store>/Orders" and name "7_Ravi.pdf" give "Exported Successfully to
			// <store>/Orders as 7_Ravi.pdf".
			ReceiptPrinter.getInstance().showMessageDialog(null, parent.exportOptions.screen, (new StringBuilder("Exported Successfully to ")).append(folder).append(" as ").append(fileName).toString());
			return;

		}
	}

}
