/*
 * No button of the PrinterShare install prompt; it cancels the dialog and the document is not
 * printed.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class PrinterShareCancelListener2 implements
		DialogInterface.OnClickListener {
	final PrintHandler2 handler;

	PrinterShareCancelListener2(PrintHandler2 handler) {
		this.handler = handler;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.cancel();
	}
}
