/*
 * Handles the Cancel button of the adjust-stock menu dialog by dismissing that dialog, so the menu
 * closes without any item being chosen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class AdjustMenuCancelListener implements
		DialogInterface.OnClickListener {

	AdjustMenuCancelListener(AdjustStockMenuClickListener menuClickListener) {
		menuListener = menuClickListener;
	}

	public final void onClick(DialogInterface dialog, int arg1) {
		dialog.dismiss();
	}

	final AdjustStockMenuClickListener menuListener;
}
