/*
 * Click listener for the OK button of the alert that TopupEntriesExportAndShareTask shows once its
 * report is written and opened; it holds that task.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

final class TopupEntriesShareDialogListener implements android.content.DialogInterface.OnClickListener
{

	final TopupEntriesExportAndShareTask task;

	TopupEntriesShareDialogListener(TopupEntriesExportAndShareTask task)
	{
		super();
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
