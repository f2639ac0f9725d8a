/*
 * Yes button of the clear-order question, which reaches the order screen through the menu listener
 * chain and resets its order.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class ClearOrderYesListener implements DialogInterface.OnClickListener {
	
	final OrderScreenMenuItemListener menu;
	
	ClearOrderYesListener(OrderScreenMenuItemListener orderScreenMenuItemListener) {
		menu=orderScreenMenuItemListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// menu.menu.screen walks from the item listener to the menu click listener to the owning
		// order screen.
		menu.menu.screen.resetOrder();
		
	}
}
