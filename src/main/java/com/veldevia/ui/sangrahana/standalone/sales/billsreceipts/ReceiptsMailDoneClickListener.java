/*
 * Handles the OK button of the dialog shown after a receipts mail export; its handler runs no
 * code, so the only effect is the dialog closing itself.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.DialogInterface;

final class ReceiptsMailDoneClickListener implements DialogInterface.OnClickListener {

	public void onClick(DialogInterface dialog, int option) {
	}

	ReceiptsMailDoneClickListener(ReceiptsMailTask task) {
		this.task = task;
	}

	private ReceiptsMailTask task;
}
