/*
 * Cancels the dialog when any button wired to this listener is pressed; the export task it stores
 * is not used by onClick.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final SummaryExportTask host;

	CancelDialogListener(SummaryExportTask task) {
		host = task;
	}

	final public void onClick(DialogInterface dialog,
			int which) {
		dialog.cancel();
	}
}
