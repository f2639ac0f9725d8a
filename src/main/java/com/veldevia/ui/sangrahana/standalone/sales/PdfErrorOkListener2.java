/*
 * OK button of the PDF generation error dialog from PdfGenerationHandler3; pressing it only closes
 * the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class PdfErrorOkListener2
implements DialogInterface.OnClickListener
{
			final PdfGenerationHandler3 parent;
			PdfErrorOkListener2(PdfGenerationHandler3 parent) {
				this.parent = parent;
			}

			@Override
			public final void onClick(DialogInterface di, int which) {}
}
