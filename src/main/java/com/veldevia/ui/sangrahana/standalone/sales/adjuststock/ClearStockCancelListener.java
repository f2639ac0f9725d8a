/*
 * Handles No in the clear-all-stocks confirmation by cancelling the dialog, so no further step is
 * started and the screen stays as it was.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ClearStockCancelListener implements
		DialogInterface.OnClickListener {

	ClearStockCancelListener(
			AdjustStockMenuItemListener adjustStockMenuItemListener) {
		menuItemListener = adjustStockMenuItemListener;
	}

	public final void onClick(DialogInterface dialog, int arg1) {
		dialog.cancel();
	}

	final AdjustStockMenuItemListener menuItemListener;

}
