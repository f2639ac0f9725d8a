/*
 * Handles progress messages while a receipt PDF is generated for viewing. Code 0 shows a progress
 * dialog in the details screen's progressDialog field. Code 1 closes it and shows the error text
 * from obj, and code 2 closes it and opens the file.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.util.storage.DocumentHelper;

final class PdfGenerationHandler3
extends Handler
{
		final ReceiptOptionSelectedListener parent;
		private final String fileName;

		PdfGenerationHandler3(ReceiptOptionSelectedListener parent, String fileName) {
			this.parent = parent;
			this.fileName = fileName;
		}

		@Override
		public final void handleMessage(Message msg) {
			switch(msg.what) {
				case 0:
					parent.parent.screen.progressDialog = ProgressDialog.show(
							parent.parent.screen
							, ""
							, "Generating please wait..."
							);
					break;

				case 1:
					if (parent.parent.screen.progressDialog != null) {
						parent.parent.screen.progressDialog.dismiss();
					}

					AlertDialog.Builder ad = new AlertDialog.Builder(parent.parent.screen);
					ad.setTitle("Generating PDF Error");
					ad.setMessage(new StringBuilder().append(msg.obj).toString());
					ad.setPositiveButton("OK", new PdfErrorOkListener2(this));
					ad.show();
					break;

				case 2:
					if (parent.parent.screen.progressDialog != null) {
						parent.parent.screen.progressDialog.dismiss();
					}

					// The folder name matches the one ReceiptOptionSelectedListener writes to for
					// this option, so only fileName needs to be carried here.
					DocumentHelper.openPdf(parent.parent.screen, "Miscellaneous", fileName);
			}
		}
}
