/*
 * Serves as the OK button of the dialog that DeletePendingBillsTask shows after exporting;
 * pressing it runs no code of its own.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class DeleteOkListener implements android.content.DialogInterface.OnClickListener {

	final DeletePendingBillsTask task;

	public final void onClick(DialogInterface dialog, int which) {

	}

	DeleteOkListener(final DeletePendingBillsTask pendingBillsTask) {

		task = pendingBillsTask;
	}
}
