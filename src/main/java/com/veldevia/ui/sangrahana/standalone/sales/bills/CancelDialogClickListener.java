/*
 * Dialog button handler that cancels the dialog and then closes the order detail screen through
 * closeWithResult.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener
{
	final OrderDetailScreen screen;
	CancelDialogClickListener(OrderDetailScreen parentScreen)
	{
		screen = parentScreen;
	}

	public final void onClick(DialogInterface dialog, int whichButton)
	{
		dialog.cancel();
		screen.closeWithResult();
	}
}
