/*
 * Dialog button handler that cancels the dialog it belongs to. The click never reads the stored
 * order screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class CancelDialogListener implements
		android.content.DialogInterface.OnClickListener {

	final OrderScreen screen;

	CancelDialogListener(OrderScreen orderScreen) {
		screen = orderScreen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// cancel() also fires any cancel listener set on the dialog, which dismiss() would not.
		dialog.cancel();
	}

}
