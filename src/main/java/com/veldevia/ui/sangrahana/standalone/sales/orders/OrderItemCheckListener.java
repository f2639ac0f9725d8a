/*
 * Applies a row check box tap in the order items list to its order line, then refreshes the list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

final class OrderItemCheckListener implements View.OnClickListener {

	final OrderItemsAdapter adapter;

	OrderItemCheckListener(OrderItemsAdapter orderItemsAdapter) {
		adapter = orderItemsAdapter;
	}

	@Override
	public final void onClick(View view) {
		// the row holds the check box at index 0 and the line id at index 2
		LinearLayout orderLine = (LinearLayout) view.getParent();
		TextView tvId = (TextView) orderLine.getChildAt(2);
		CheckBox cbActive = (CheckBox) orderLine.getChildAt(0);

		String orderItemId = tvId.getText().toString();
		// The id text is parsed as a long, so non-numeric text throws NumberFormatException out of
		// the click.
		OrderLine item = adapter.items.orderSession
				.findLine(Long.parseLong(orderItemId));
		try {
			// Sale items toggle their active flag, and any other line is cast to OrderLineItem and
			// marked free or not.
			if (item instanceof SaleItem) {
				((SaleItem) item).setActive(cbActive.isChecked());
			}
			else {
				((OrderLineItem) item).setFree(cbActive.isChecked());
			}
			MarginCalculator.checkLineItemLimit(adapter.items);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// This runs even when the update above threw, so the line is added back to the session and
		// the list reloads either way.
		adapter.items.orderSession.addOrderLine(item);
		adapter.items.reloadItems();
	}

}
