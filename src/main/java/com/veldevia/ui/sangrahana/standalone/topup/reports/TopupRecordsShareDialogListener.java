/*
 * OK-button listener for the alert that TopupRecordsExportAndShareTask shows after writing and
 * opening its report; it holds that task.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

final class TopupRecordsShareDialogListener implements android.content.DialogInterface.OnClickListener
{

	final TopupRecordsExportAndShareTask task;

	TopupRecordsShareDialogListener(TopupRecordsExportAndShareTask task)
	{
		super();
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
