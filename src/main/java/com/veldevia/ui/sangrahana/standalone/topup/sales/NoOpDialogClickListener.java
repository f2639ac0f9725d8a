/*
 * Dialog button handler tied to an AircelSalesReportTask; the task is stored at construction, and
 * closing is left to the dialog itself.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener
{
	@SuppressWarnings("unused")
	final AircelSalesReportTask task;

	NoOpDialogClickListener(AircelSalesReportTask task)
	{
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Nothing to do; the dialog closes itself.
	}

}
