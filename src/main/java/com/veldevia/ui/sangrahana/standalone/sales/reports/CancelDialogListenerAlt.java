/*
 * Cancels the dialog on a button press, the same as CancelDialogListener; the stored export task
 * plays no part in onClick.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class CancelDialogListenerAlt implements DialogInterface.OnClickListener {
	final SummaryExportTask host;

	CancelDialogListenerAlt(SummaryExportTask task) {
		host = task;
	}

	final public void onClick(final DialogInterface dialog,
			final int which) {
		dialog.cancel();
	}
}
