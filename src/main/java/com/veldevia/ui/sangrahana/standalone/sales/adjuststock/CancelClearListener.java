/*
 * Dialog button handler that only cancels its dialog; the screen it holds is never read in
 * onClick.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class CancelClearListener implements DialogInterface.OnClickListener {
	final StockPositionTableEditScreen screen;

	CancelClearListener(StockPositionTableEditScreen screen) {
		super();
		this.screen = screen;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
