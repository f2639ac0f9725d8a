/*
 * Handles the voucher messages for the save-and-view export. A what of 0 shows a progress dialog
 * on the order detail screen, 1 closes it and shows msg.obj, and 2 closes it and opens the saved
 * PDF with DocumentHelper.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class PdfSaveHandler extends Handler
{
	private final String fileName;

	final ExportOptionClickListener optionClick;

	PdfSaveHandler(ExportOptionClickListener optionClick , String fileName)
	{
	    super();
	    this.optionClick = optionClick;
		this.fileName = fileName;
	}
	public final void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case 0:
			optionClick.exportClick.screen.progressDialog = ProgressDialog.show(optionClick.exportClick.screen, "", "Generating please wait...");
			break;

		case 1:
			if(optionClick.exportClick.screen.progressDialog != null)optionClick.exportClick.screen.progressDialog.dismiss();
			ReceiptPrinter.getInstance().showMessageDialog(null, optionClick.exportClick.screen, "" + msg.obj);
			break;

		case 2:
			if(optionClick.exportClick.screen.progressDialog != null)optionClick.exportClick.screen.progressDialog.dismiss();
			// The folder is passed by the fixed name Miscellaneous, which matches where
			// ExportOptionClickListener had the file written for this option.
			DocumentHelper.openPdf(optionClick.exportClick.screen, "Miscellaneous", fileName);
			break;
		}
	}
}
