/*
 * OK-button listener for the alert that TopupRecordsExportTask shows after its report is written;
 * it keeps a reference to that task.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

final class TopupRecordsExportDialogListener implements android.content.DialogInterface.OnClickListener
{

	final TopupRecordsExportTask task;

	TopupRecordsExportDialogListener(TopupRecordsExportTask task)
	{
		super();
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
