/*
 * OK-button handler for the dialog shown after the emailed report task finishes; it keeps a
 * reference to that task.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class EmailDialogListener implements DialogInterface.OnClickListener {
	final ReportEmailTask task;

	EmailDialogListener(ReportEmailTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
