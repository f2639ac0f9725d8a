/*
 * Listener for the OK button of the alert shown by StatusWiseExportAndShareTask; it keeps the task
 * and has an empty click body.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class StatusWiseExportAndShareDialogListener implements DialogInterface.OnClickListener
{

	final StatusWiseExportAndShareTask task;
	public final void onClick(DialogInterface dialog, int which)
	{
		
	}
	StatusWiseExportAndShareDialogListener(StatusWiseExportAndShareTask task)
	{
		super();
		this.task = task;
	}

}
