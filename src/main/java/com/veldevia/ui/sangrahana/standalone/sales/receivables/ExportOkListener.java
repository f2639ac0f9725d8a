/*
 * Serves as the OK button of the dialog that ExportPendingBillsTask shows after mailing; pressing
 * it runs no code of its own.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class ExportOkListener implements android.content.DialogInterface.OnClickListener {

	final ExportPendingBillsTask task;

	public final void onClick(DialogInterface dialog, int which) {

	}

	ExportOkListener(final ExportPendingBillsTask pendingBillsTask) {

		task = pendingBillsTask;
	}
}
