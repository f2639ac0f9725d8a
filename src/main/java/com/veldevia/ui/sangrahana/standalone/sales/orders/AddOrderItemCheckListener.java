/*
 * Keeps one add-item row's check box in step with its order line. Checking marks the item free and
 * adds it to the screen's free list, and unchecking unmarks it and removes it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;
import android.widget.CheckBox;

final class AddOrderItemCheckListener implements View.OnClickListener {

	private final CheckBox box;
	private final OrderLineItem item;
	final AddOrderItemScreen screen;

	AddOrderItemCheckListener(AddOrderItemScreen addOrderItemScreen, CheckBox cb, OrderLineItem orderItem) {
		screen = addOrderItemScreen;
		box = cb;
		item = orderItem;
	}

	@Override
	public final void onClick(View v) {
		// Exceptions from the order line are only printed, so they never leave the click handler.
		try {
			if (box.isChecked()) {
				item.setFree(true);
				screen.orderLine.addFreeItem(item);
			}
			else {
				item.setFree(false);
				screen.orderLine.removeFreeItem(item);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}
