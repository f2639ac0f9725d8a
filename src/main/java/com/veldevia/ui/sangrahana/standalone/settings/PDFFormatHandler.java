package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

/**
 * Messages of the sample PDF task of PDFFormatScreen: 0 starts, 1 fails with msg.obj as the text,
 * 2 opens the finished file. The screen closes after 1 or 2.
 */
final class PDFFormatHandler extends Handler {

	final PDFFormatScreen screen;
	private final String fileName;

	PDFFormatHandler(PDFFormatScreen screen, String fileName) {
		this.screen = screen;
		this.fileName = fileName;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			screen.progressDialog = ProgressDialog.show(screen, "", "Please wait while generating preview...");
			break;
		case 1:
			if (screen.progressDialog != null)
				screen.progressDialog.dismiss();
			ReceiptPrinter.showLongToast(screen, "Generating PDF Error: " + msg.obj);
			screen.finish();
			break;
		case 2:
			if (screen.progressDialog != null)
				screen.progressDialog.dismiss();
			DocumentHelper.openPdf(screen, "Miscellaneous", fileName);
			screen.finish();
			break;
		default:
			break;
		}
	}
}
