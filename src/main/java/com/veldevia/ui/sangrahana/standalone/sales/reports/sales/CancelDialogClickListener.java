/*
 * Dialog button handler that cancels the dialog it belongs to, so any cancel listener runs before
 * the dialog closes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
	final PrinterShareExportTask task;

	CancelDialogClickListener(PrinterShareExportTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
