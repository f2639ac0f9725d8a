/*
 * Handles the OK button of the dialog that SimLedgerReportTask shows after an export (request
 * 1024) by cancelling that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class SimExportOkListener implements DialogInterface.OnClickListener {
	final SimLedgerReportTask task;
	SimExportOkListener(SimLedgerReportTask task) {
		this.task=task;
	}
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
