/*
 * Listener for the OK button of the alert that ClientWiseExportAndShareTask shows when it
 * finishes; it keeps that task, and its click body is empty.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class ClientWiseExportAndShareDialogListener implements DialogInterface.OnClickListener
{

	final ClientWiseExportAndShareTask task;
	/**
	 * The body is empty, so OK only closes the alert, which an AlertDialog button does by itself.
	 */
	public final void onClick(DialogInterface dialog, int which)
	{
	}
	ClientWiseExportAndShareDialogListener(ClientWiseExportAndShareTask task)
	{
		super();
		this.task = task;
	}
}
