/*
 * OK button of the PDF email error dialog raised by PdfEmailHandler; it only lets the dialog
 * close.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class EmailErrorOkListener2
implements DialogInterface.OnClickListener
{
			final PdfEmailHandler parent;
			EmailErrorOkListener2(PdfEmailHandler parent) {
				this.parent = parent;
			}

			@Override
			public final void onClick(DialogInterface di, int which) {}
}
