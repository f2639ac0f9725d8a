/*
 * Handles OK in the information dialog of the adjust-stock menu. It reaches the screen through the
 * menu listeners and opens OrgCodeAskScreen for a result under request code 4.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class ShowInfoOkListener implements DialogInterface.OnClickListener {

	ShowInfoOkListener(AdjustStockMenuItemListener adjustMenuItemListener) {
		menuItemListener = adjustMenuItemListener;
	}

	public final void onClick(DialogInterface dialog, int arg1) {
		menuItemListener.menuListener.screen.startActivityForResult(
				new Intent(menuItemListener.menuListener.screen,
						OrgCodeAskScreen.class), 4);
	}

	final AdjustStockMenuItemListener menuItemListener;

}
