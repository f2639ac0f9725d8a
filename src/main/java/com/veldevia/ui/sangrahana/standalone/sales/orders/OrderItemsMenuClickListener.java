/*
 * Opens the order items screen's option menu as a list dialog titled with the screen title. The
 * choices come from a string array resource and go to OrderItemsMenuItemListener, while Cancel
 * only dismisses the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.AlertDialog;
import android.view.View;

final class OrderItemsMenuClickListener implements View.OnClickListener {

	final OrderItems items;

	private OrderItemsMenuClickListener(OrderItems orderItems) {
		items = orderItems;
	}

	OrderItemsMenuClickListener(OrderItems orderItems, byte b) {
		this(orderItems);
	}

	@Override
	public final void onClick(View v) {
		String options[] = items.getResources().getStringArray(
				2131230770);
		AlertDialog.Builder builder = new AlertDialog.Builder(items);
		builder.setTitle(items.getTitle().toString());
		builder.setItems(options, new OrderItemsMenuItemListener(this));
		builder.setNegativeButton("Cancel", new CancelDismissListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

}
