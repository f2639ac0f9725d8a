/*
 * Caches the views of one order items row so that OrderItemsAdapter looks them up once per
 * inflated row and reuses them through the view tag.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

final class OrderItemViewHolder {

	CheckBox checkBox;
	ImageButton imageButton;
	TextView nameView;
	TextView quantityView;
	TextView priceView;
	TextView amountView;
	TextView notesView;
	TextView flavourView;
	final OrderItems items;

	private OrderItemViewHolder(OrderItems orderItems) {
		items = orderItems;
	}

	OrderItemViewHolder(OrderItems orderItems, byte b) {
		this(orderItems);
	}

}
