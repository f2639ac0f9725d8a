/*
 * Closes the mail-export result alert when its OK button is pressed, by cancelling the dialog; the
 * button index is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class ExportMailDialogListener implements DialogInterface.OnClickListener {
	final ExportReportTask task;

	ExportMailDialogListener(ExportReportTask task) {
		this.task = task;
	}
	@Override
	public final void	onClick(DialogInterface dialog, int which) {		
		dialog.cancel();
	}
}
