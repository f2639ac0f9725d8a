/*
 * Negative-button handler for the "not installed" dialog that ExportToPrinterShareTask shows;
 * choosing it only cancels the dialog and opens no store page.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class CancelInstallPrinterShareListener implements DialogInterface.OnClickListener {

	CancelInstallPrinterShareListener(ExportToPrinterShareTask exportToPrinterShareTask) {
		this.task = exportToPrinterShareTask;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// cancel() also fires any cancel listener registered on the dialog before closing it,
		// which a plain dismiss would not do.
		dialog.cancel();

	}

	/**
	 * Stores the reference to the Task instance
	 */
	final ExportToPrinterShareTask task;
}
