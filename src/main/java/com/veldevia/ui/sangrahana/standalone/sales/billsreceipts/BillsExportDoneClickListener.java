/*
 * Handles the OK button of the dialog shown after a bills export; its handler runs no code, so the
 * only effect is the dialog closing itself.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;

final class BillsExportDoneClickListener implements DialogInterface.OnClickListener {

	public void onClick(DialogInterface dialog, int option) {
	}

	BillsExportDoneClickListener(BillsExportTask task) {
		this.task = task;
	}

	private BillsExportTask task;
}
