/*
 * Handles Yes in the clear-all-stocks confirmation. It does not clear anything itself: it reaches
 * the screen through the menu listeners and opens OrgCodeAskScreen for a result under request code
 * 3.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class ClearStockConfirmListener implements
		DialogInterface.OnClickListener {

	ClearStockConfirmListener(
			AdjustStockMenuItemListener adjustStockMenuItemListener) {
		menuItemListener = adjustStockMenuItemListener;
	}

	public final void onClick(DialogInterface dialog, int arg1) {
			menuItemListener.menuListener.screen.startActivityForResult(
					new Intent(menuItemListener.menuListener.screen,
							OrgCodeAskScreen.class), 3);
		}

	final AdjustStockMenuItemListener menuItemListener;
}
