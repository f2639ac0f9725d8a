/*
 * Handles the OK button of the dialog that AirtelLedgerReportTask shows after a mail export
 * (request 1025) by cancelling that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class AirtelMailOkListener implements DialogInterface.OnClickListener {
	final AirtelLedgerReportTask task;
	AirtelMailOkListener(AirtelLedgerReportTask task) {
		this.task=task;
	}
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
