/*
 * Negative-button handler for the dialog that offers to install the printing app; it only cancels
 * the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class PrinterShareCancelListener implements DialogInterface.OnClickListener
{
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
	PrinterShareCancelListener(PrinterShareOpenTask _task) {
		task = _task;
	}

	final PrinterShareOpenTask task;
}
