/*
 * Closes the dialog opened by ReportOptionsClickListener when its Cancel button is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class DismissDialogClickListener implements
		android.content.DialogInterface.OnClickListener {
	final ReportOptionsClickListener owner;

	DismissDialogClickListener(ReportOptionsClickListener aReportOptionsClickListener) {
		super();
		owner = aReportOptionsClickListener;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
