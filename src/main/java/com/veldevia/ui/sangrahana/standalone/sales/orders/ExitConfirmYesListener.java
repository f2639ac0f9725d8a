/*
 * Yes button of the exit question. It clears the sales order state and then closes the order
 * screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class ExitConfirmYesListener implements
		android.content.DialogInterface.OnClickListener {

	final OrderScreen screen;

	ExitConfirmYesListener(OrderScreen orderScreen) {
		screen = orderScreen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// SalesOrder.reset is static, so it clears state held by the class rather than by this
		// screen.
		SalesOrder.reset();
		screen.finish();
	}

}
