/*
 * OK button of PrintHandler2's error alert. Its body is empty, and the alert closes itself when
 * the button is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class PrintErrorOkListener implements DialogInterface.OnClickListener {
	final PrintHandler2 handler;

	PrintErrorOkListener(PrintHandler2 handler) {
		this.handler = handler;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
