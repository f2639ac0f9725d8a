/*
 * Binds Order rows into list items for ClientWiseOrders and runs one database query per bound row.
 * Each row shows a name from the first matching record, the order total, the delivery address and
 * the number of matching records. Binding a row also overwrites the activity's selectedOrder.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.Order;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class OrderListAdapter3 extends ArrayAdapter {
	final ClientWiseOrders	orders;

	public OrderListAdapter3(ClientWiseOrders clientWiseOrders, Context context, ArrayList items) {
		super(context, 2130903098, items);
		this.orders = clientWiseOrders;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Order item = null;
		// If the lookup or cast throws, the exception is printed and item stays null, so the row
		// is returned without being bound.
		try {
			item = (Order) getItem(position);
		} catch (Exception e) {
			System.out.println(e);
		}

		View v = convertView;
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) orders.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(2130903158, null);
		}

		if (item != null) {
			// Items present in the row
			TextView tvTop, tvMiddle, tvMiddleLeft, tvMiddleRight, tvMiddleCommodities;
			tvTop = (TextView) v.findViewById(2131493019);
			tvMiddle = (TextView) v.findViewById(2131493218);
			tvMiddleRight = (TextView) v.findViewById(2131493032);
			tvMiddleLeft = (TextView) v.findViewById(2131493022);
			tvMiddleCommodities = (TextView) v.findViewById(2131493021);

			tvTop.setVisibility(View.VISIBLE);
			tvMiddle.setVisibility(View.VISIBLE);
			tvMiddleLeft.setVisibility(View.VISIBLE);
			tvMiddleCommodities.setVisibility(View.VISIBLE);

			ArrayList orders1 = null;

			try {
				// Load Client Basic Info
				String fields[] = { "CLIENT_NAME" };
				// Only CLIENT_NAME is requested, for records whose TO_TYCOON equals this row's
				// quoted delivery address and that also pass the activity's current filter clause.
				orders1 = DataManager.getInstance()
						.getDatabase()
						.queryRecords(
								orders,
								39,
								fields,
								"TO_TYCOON"
										+ "="
										+ ReceiptPrinter.getInstance().quote(item.getDeliveryAddress())
										+ " AND "
										+ ClientWiseOrders.buildWhereClause(orders.filterData),
								null,
								null);
			} catch (Exception e) {
				System.out.println(e);
			}

			// When the query returns records, the first one becomes the activity's
			// selectedOrder and supplies the name shown on top.
			if (orders1 != null && !orders1.isEmpty()) {
				// getView runs for each row shown, so selectedOrder ends up holding the first
				// record of whichever row was bound last.
				orders.selectedOrder = (Order) orders1.get(0);
				// Clients Name and Amount
				String clienName = orders.selectedOrder.getRouteName();
				tvTop.setText(clienName);
			} else {
				tvTop.setText("");
			}
			tvMiddleLeft.setText("Amt : " + ReceiptPrinter.getInstance().formatAmount(orders, item.getTotalAmount()));

			// Client Address
			tvMiddleRight.setText("" + item.getDeliveryAddress());

			// The count is the number of records the query returned for this row's address, not a
			// field of the Order itself.
			tvMiddleCommodities.setText("Orders" + " : " + orders1.size());
		}
		return v;

	}

}
