/*
 * OK button handler for the completion dialog of the plain export; the click does nothing, and the
 * dialog closes itself.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class ExportDoneClickListener implements
		DialogInterface.OnClickListener {
	final ExportReportTask parent;

	ExportDoneClickListener(ExportReportTask parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
