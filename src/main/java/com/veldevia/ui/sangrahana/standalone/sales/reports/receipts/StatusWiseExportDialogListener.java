/*
 * Listener for the OK button of the alert shown by StatusWiseExportTask; it keeps that task and
 * has an empty click body.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class StatusWiseExportDialogListener implements DialogInterface.OnClickListener
{

	final StatusWiseExportTask task;
	public final void onClick(DialogInterface dialog, int which)
	{
		
	}
	StatusWiseExportDialogListener(StatusWiseExportTask task)
	{
		super();
		this.task = task;
	}

}
