/*
 * Handles Cancel in the information dialog of the adjust-stock menu by cancelling it, so no
 * activity is started.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ShowInfoCancelListener implements DialogInterface.OnClickListener{
		
	ShowInfoCancelListener(AdjustStockMenuItemListener adjustStockMenuItemListener){
		menuItemListener = adjustStockMenuItemListener;
		
	}

	public final void onClick(DialogInterface dialog, int arg1) {
		dialog.cancel();
	}

	final AdjustStockMenuItemListener menuItemListener;

}
