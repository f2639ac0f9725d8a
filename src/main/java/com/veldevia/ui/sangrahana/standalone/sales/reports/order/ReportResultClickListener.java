package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

/**
 * Handler for the OK button of the saved-report dialog.
 */
final class ReportResultClickListener implements DialogInterface.OnClickListener {
	final GenerateReportTask	task;

	ReportResultClickListener(GenerateReportTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// nothing to do, the dialog closes on its own
	}
}
