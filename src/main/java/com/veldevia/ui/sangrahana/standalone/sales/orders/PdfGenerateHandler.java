/*
 * Follows generation of the order PDF for the view option and keeps the screen's progress dialog
 * in step with it. When the file is done it opens it through DocumentHelper.openPdf from the
 * "Miscellaneous" folder, the target ExportOptionClickListener gave for this option; on failure
 * message.obj is shown in a message dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

// 0: generation started, 1: generation failed, 2: generation finished.
final class PdfGenerateHandler extends Handler{
	final ExportOptionClickListener parent;
	private final String fileName;

	PdfGenerateHandler(ExportOptionClickListener exportoptionclicklistener, String s)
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
			parent.exportOptions.screen.progressDialog = ProgressDialog.show(parent.exportOptions.screen, "", "Generating please wait...");
			return;

		case 1:
			if (parent.exportOptions.screen.progressDialog != null)
				parent.exportOptions.screen.progressDialog.dismiss();
			ReceiptPrinter.getInstance().showMessageDialog(null, parent.exportOptions.screen, (new StringBuilder(String.valueOf(message.obj))).toString());
			return;

		case 2:
			if (parent.exportOptions.screen.progressDialog != null)
				parent.exportOptions.screen.progressDialog.dismiss();
			// Only a folder name and fileName are passed, so this folder must match the one given
			// to startOrderVoucher or the file is not where it is looked for.
			DocumentHelper.openPdf(parent.exportOptions.screen, "Miscellaneous", fileName);
			return;
		}
	}

}
