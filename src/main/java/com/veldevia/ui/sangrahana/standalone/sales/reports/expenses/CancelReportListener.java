package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

/**
 * Cancel of the "Report By" choice on the date-wise expense report: only closes the dialog.
 */
final class CancelReportListener implements DialogInterface.OnClickListener {
	final DateWiseExpenses screen;

	CancelReportListener(DateWiseExpenses screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
