/*
 * No button of the remove-all question. The click does nothing, so every item stays and the dialog
 * closes through the platform's button handling.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class RemoveAllNoListener implements
		android.content.DialogInterface.OnClickListener {

	final OrderItemsMenuItemListener menu;

	RemoveAllNoListener(OrderItemsMenuItemListener orderItemsMenuItemListener) {
		menu = orderItemsMenuItemListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
