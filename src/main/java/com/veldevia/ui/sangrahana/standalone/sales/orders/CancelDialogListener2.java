/*
 * Dialog button listener that first cancels its dialog and then calls the order summary screen's
 * finishWithResult, so the dialog is closed before the screen is asked to finish.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class CancelDialogListener2
	implements android.content.DialogInterface.OnClickListener
{

	final OrderSummaryScreen screen;

	CancelDialogListener2(OrderSummaryScreen ordersummaryscreen)
	{
		screen = ordersummaryscreen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
		screen.finishWithResult();
	}
}
