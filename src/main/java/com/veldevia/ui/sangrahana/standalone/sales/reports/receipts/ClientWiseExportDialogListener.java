/*
 * Listener for the OK button of the alert shown by ClientWiseExportTask; it keeps that task and
 * has an empty click body.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class ClientWiseExportDialogListener implements DialogInterface.OnClickListener
{

	final ClientWiseExportTask task;
	public final void onClick(DialogInterface dialog, int which)
	{
	}
	ClientWiseExportDialogListener(ClientWiseExportTask task)
	{
		super();
		this.task = task;
	}
}
