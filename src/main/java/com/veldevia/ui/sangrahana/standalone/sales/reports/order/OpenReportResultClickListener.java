package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

/**
 * OK-button handler for the result dialog shown after the report is opened.
 */
final class OpenReportResultClickListener implements DialogInterface.OnClickListener {
	final GenerateAndOpenReportTask	task;

	OpenReportResultClickListener(GenerateAndOpenReportTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// nothing to do, the dialog closes on its own
	}
}
