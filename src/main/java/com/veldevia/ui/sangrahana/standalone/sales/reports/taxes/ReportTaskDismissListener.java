/*
 * OK listener for the alert shown by ClientWiseTaxReportTask; it does nothing, as the alert closes
 * itself.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class ReportTaskDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final ClientWiseTaxReportTask owner;

	ReportTaskDismissListener(ClientWiseTaxReportTask aClientWiseTaxReportTask) {
		super();
		owner = aClientWiseTaxReportTask;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
	}
}
