/*
 * Yes button of the remove-all question. It follows the listener chain back to the order items
 * screen and clears all of its items through OrderItems.clearItems.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class RemoveAllYesListener implements
		android.content.DialogInterface.OnClickListener {

	final OrderItemsMenuItemListener menu;

	RemoveAllYesListener(OrderItemsMenuItemListener orderItemsMenuItemListener) {
		menu = orderItemsMenuItemListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		OrderItems.clearItems(menu.menu.items);
	}

}
