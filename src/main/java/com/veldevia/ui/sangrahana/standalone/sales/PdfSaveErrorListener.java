/*
 * OK handler for PdfSaveHandler's error alert; the click does nothing, and the alert closes by
 * default.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class PdfSaveErrorListener implements DialogInterface.OnClickListener {
	final PdfSaveHandler owner;

	PdfSaveErrorListener(final PdfSaveHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}
}
