/*
 * Dialog button handler that cancels its dialog and does nothing else; the stored screen reference
 * is not used by onClick.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class CancelScreenListener  implements DialogInterface.OnClickListener {
	final StockPositionTableEditScreen screen;

	CancelScreenListener(final StockPositionTableEditScreen stockPositionTableEditScreen) {
		super();
		this.screen = stockPositionTableEditScreen;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
