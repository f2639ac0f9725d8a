/*
 * Closes the dialog that BillsExportTask shows after an export or mail export when its Ok button
 * is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class ExportDialogCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final BillsExportTask task;

	ExportDialogCancelListener(BillsExportTask task) {
		this.task = task;
	}
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
