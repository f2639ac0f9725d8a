/*
 * Listener for the OK button of the alert shown by StatusWiseSendTask; it keeps that task and has
 * an empty click body.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class StatusWiseSendDialogListener implements DialogInterface.OnClickListener
{

	final StatusWiseSendTask task;
	public final void onClick(DialogInterface dialog, int which)
	{
	}
	StatusWiseSendDialogListener(StatusWiseSendTask task)
	{
		super();
		this.task = task;
	}
}
