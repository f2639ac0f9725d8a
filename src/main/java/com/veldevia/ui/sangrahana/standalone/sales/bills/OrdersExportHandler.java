/*
 * Receives the order voucher export's status messages on the thread that created it. A what of 0
 * shows a progress dialog stored on the order detail screen, 1 closes it and shows msg.obj as a
 * message, and 2 closes it and reports the Orders folder and file name. Other values are ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class OrdersExportHandler extends Handler
{
	private final String folderName;
	private final String fileName;

	final ExportOptionClickListener optionClick;

	OrdersExportHandler(ExportOptionClickListener optionClick , String folderName, String fileName)
	{
	    super();
	    this.optionClick = optionClick;
		this.folderName = folderName;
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
			// msg.obj is joined to "", so a null object is shown as the text "null".
			ReceiptPrinter.getInstance().showMessageDialog(null, optionClick.exportClick.screen, "" + msg.obj);
			break;

		case 2:
			if(optionClick.exportClick.screen.progressDialog != null)optionClick.exportClick.screen.progressDialog.dismiss();
			ReceiptPrinter.getInstance().showMessageDialog(null, optionClick.exportClick.screen, "Exported Successfully to " + folderName + " as " + fileName);
			break;
		}
	}
}
