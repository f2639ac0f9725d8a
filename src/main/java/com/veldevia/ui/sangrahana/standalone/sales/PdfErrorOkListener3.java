/*
 * OK button of the PDF error alert. Its body is empty, and the alert dismisses itself when the
 * button is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class PdfErrorOkListener3 implements DialogInterface.OnClickListener {
	final PdfExportHandler handler;

	PdfErrorOkListener3(PdfExportHandler handler) {
		this.handler = handler;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
