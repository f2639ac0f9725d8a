/*
 * Dialog button handler that calls the screen's finishAdjust; it does not cancel or dismiss the
 * dialog itself.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ConfirmClearListener implements DialogInterface.OnClickListener {
	final StockPositionTableEditScreen screen;

	ConfirmClearListener(StockPositionTableEditScreen screen) {
		super();
		this.screen = screen;
	}

	public final void onClick(DialogInterface dialog, int which) {
			screen.finishAdjust();
	}

}
