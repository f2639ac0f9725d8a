/*
 * OK button handler for the completion dialog of the export-and-mail task; clicking does nothing
 * beyond the dialog closing itself.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class MailDoneClickListener implements
		DialogInterface.OnClickListener {
	final ExportAndMailReportTask parent;

	MailDoneClickListener(ExportAndMailReportTask parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
