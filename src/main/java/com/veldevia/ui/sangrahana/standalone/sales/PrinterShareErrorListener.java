/*
 * OK handler for PrinterShareHandler's error alert; it does nothing, so the alert closes only by
 * its default dismissal.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class PrinterShareErrorListener implements DialogInterface.OnClickListener {
	final PrinterShareHandler owner;

	PrinterShareErrorListener(final PrinterShareHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}
}
