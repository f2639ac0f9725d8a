/*
 * Click listener for the OK button of the alert that TopupEntriesExportWithTotalsTask shows after
 * writing its report; the task is kept in a field.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

final class TopupEntriesWithTotalsDialogListener implements android.content.DialogInterface.OnClickListener
{

	final TopupEntriesExportWithTotalsTask task;

	TopupEntriesWithTotalsDialogListener(TopupEntriesExportWithTotalsTask task)
	{
		super();
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
