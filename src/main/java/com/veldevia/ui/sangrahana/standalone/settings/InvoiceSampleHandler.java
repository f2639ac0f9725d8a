/*
 * Handler, created on the UI thread in SettingsSaveTask.onPostExecute, that turns invoice-sample
 * messages into UI. Code 0 opens a progress dialog stored in the screen's preparePreviewProgress,
 * 1 closes it and shows the error text, and 2 closes it and opens
 * Miscellaneous/Invoice_Sample.pdf. Other codes are ignored.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.util.storage.DocumentHelper;

final class InvoiceSampleHandler extends Handler {

	final SettingsSaveTask owner;

	InvoiceSampleHandler(final SettingsSaveTask owner) {

		this.owner = owner;
	}

	@Override
	public final void handleMessage(final Message msg) {

		switch (msg.what) {
			case 0:owner.screen.preparePreviewProgress = ProgressDialog.show(owner.screen, "", "Please wait while generating preview...");

				break;
			// The null check covers a 1 that arrives before any 0 has set the field.
			case 1:if (owner.screen.preparePreviewProgress != null)
					owner.screen.preparePreviewProgress.dismiss();

				final AlertDialog.Builder errorDialog = new AlertDialog.Builder(owner.screen);

				errorDialog.setTitle("Generating PDF Error");
				// Concatenation turns any obj into text, so a null obj shows as "null".
				errorDialog.setMessage("" + msg.obj);
				errorDialog.setPositiveButton("OK", new InvoiceSampleErrorListener(this));
				errorDialog.show();

				break;
			// Same null check as for 1, for a 2 that arrives before any 0.
			case 2:if (owner.screen.preparePreviewProgress != null)
					owner.screen.preparePreviewProgress.dismiss();

				DocumentHelper.openPdf(owner.screen, "Miscellaneous", "Invoice_Sample.pdf");

				break;
		}
	}
}
