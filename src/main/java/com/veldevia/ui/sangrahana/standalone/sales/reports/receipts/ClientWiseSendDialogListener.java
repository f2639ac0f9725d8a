/*
 * Listener for the OK button of the alert shown by ClientWiseSendTask; it keeps that task and has
 * an empty click body.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class ClientWiseSendDialogListener implements DialogInterface.OnClickListener
{

	final ClientWiseSendTask task;
	public final void onClick(DialogInterface dialog, int which)
	{
		
	}
	ClientWiseSendDialogListener(ClientWiseSendTask task)
	{
		super();
		this.task = task;
	}

}
