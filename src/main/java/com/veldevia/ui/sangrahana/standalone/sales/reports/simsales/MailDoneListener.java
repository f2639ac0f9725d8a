/*
 * Closes the dialog that reports the mail copy's file path once its OK button is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class MailDoneListener implements DialogInterface.OnClickListener
{
	final ExportReportTask2 task;
	MailDoneListener(ExportReportTask2 task0)
	{
		this.task = task0;
	}

	public final void onClick(DialogInterface dialog, int whichButton)
	{
		dialog.cancel();
	}
}
