/*
 * Button handler for the dialog shown after the export report task; a click does nothing beyond
 * the dialog's own dismissal.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

/** Dismiss handler after exporting a topup report. */
final class ExportReportDismissListener implements DialogInterface.OnClickListener {
	final ExportReportTask task;

	ExportReportDismissListener(ExportReportTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
