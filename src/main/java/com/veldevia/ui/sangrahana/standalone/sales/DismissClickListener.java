/*
 * Closes the completion message that PendingBillsExportTask shows when its Ok button is pressed;
 * nothing else runs.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	final PendingBillsExportTask parent;

	DismissClickListener(PendingBillsExportTask billsExportTask) {
		parent = billsExportTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
