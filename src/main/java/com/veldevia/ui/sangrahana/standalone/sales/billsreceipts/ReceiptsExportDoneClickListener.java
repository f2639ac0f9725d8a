/*
 * Handles the OK button of the dialog shown after a receipts export; its handler runs no code, so
 * the only effect is the dialog closing itself.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;

final class ReceiptsExportDoneClickListener implements DialogInterface.OnClickListener {

	public void onClick(DialogInterface dialog, int option) {
	}

	ReceiptsExportDoneClickListener(ReceiptsExportTask task) {
		this.task = task;
	}

	private ReceiptsExportTask task;
}
