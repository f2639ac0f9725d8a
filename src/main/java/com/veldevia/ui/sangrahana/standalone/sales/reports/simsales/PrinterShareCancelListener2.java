/*
 * Handles the "No,not now" button of the print-app-missing dialog in PrinterShareTask by
 * cancelling that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class PrinterShareCancelListener2 implements DialogInterface.OnClickListener {
	final PrinterShareTask task;
	PrinterShareCancelListener2(PrinterShareTask task) {
		this.task=task;
	}
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
