/*
 * OK button of the PDF error dialog from PdfGenerationHandler2; the click adds nothing beyond the
 * dialog's own dismissal.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

	final PdfGenerationHandler2 parent;

	NoOpClickListener(PdfGenerationHandler2 parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		// do nothing :)
	}
}
