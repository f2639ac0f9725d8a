/*
 * Dialog button handler that only cancels its dialog; MonthlyLedgerExportTask attaches it as the
 * OK button of the message shown after a mail report.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class LedgerPrintCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final MonthlyLedgerExportTask task;

	LedgerPrintCancelListener(MonthlyLedgerExportTask parentTask) {
		task = parentTask;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
