/*
 * Dialog button handler that only cancels its dialog; MonthlyLedgerExportTask attaches it as the
 * OK button of the message shown after an export.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class LedgerResultCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final MonthlyLedgerExportTask task;

	LedgerResultCancelListener(MonthlyLedgerExportTask parentTask) {
		task = parentTask;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
