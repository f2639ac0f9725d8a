/*
 * Binds ProductInfo2 rows into list items for a CommodityWiseOrder screen. Every row gets its
 * quantity and finish, and cost, order amount and margin are added only when two application
 * string settings match.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class CommodityOrderListAdapter extends ArrayAdapter {
	final CommodityWiseOrder	order;
	Context						context;

	/**
	 * commodities becomes the ArrayAdapter's backing list, and context is kept for inflating rows.
	 */
	public CommodityOrderListAdapter(CommodityWiseOrder commodityWiseOrder, Context context, List commodities) {
		super(context, 2130903232, commodities);
		this.order = commodityWiseOrder;
		this.context = context;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ProductInfo2 item1 = null;
		item1 = (ProductInfo2) getItem(position);
		View v = convertView;
		// A new row is inflated only when there is no recycled one. A reused row keeps whatever
		// visibility it was given while bound to its previous item.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(2130903158, null);
		}

		if (item1 != null) {

			TextView tvFinish, tvTypeShowLL, tvTypeShowLR, tvMiddle, tvSelectionLabel, tvDivider;
			tvFinish = (TextView) v.findViewById(2131493019);
			tvTypeShowLL = (TextView) v.findViewById(2131493218);
			tvDivider = (TextView) v.findViewById(2131493022);
			tvMiddle = (TextView) v.findViewById(2131493025);
			tvSelectionLabel = (TextView) v.findViewById(2131493021);
			tvTypeShowLR = (TextView) v.findViewById(2131493024);

			// The three price views are filled only when the first string resource reads "1" and
			// the second reads "0"; otherwise they are left as the layout or earlier binding set
			// them.
			if (order.getApplication().getString(2131099680).equals("1")
					&& order.getApplication().getString(2131099653)
							.equals("0")) {
				tvDivider.setVisibility(View.VISIBLE);
				tvTypeShowLR.setVisibility(View.VISIBLE);
				tvMiddle.setVisibility(View.VISIBLE);

				tvDivider.setText("Cost: " + ReceiptPrinter.getInstance().formatAmount(order, item1.getWholesalePrice()));
				tvTypeShowLR.setText("Order Amt: "
						+ ReceiptPrinter.getInstance().formatAmount(order, item1.getRetailPrice()));
				// Margin is retail minus wholesale, so a retail price of 150 and a wholesale price
				// of 120 show a margin of 30 before formatting.
				tvMiddle.setText("Margin: "
						+ ReceiptPrinter.getInstance().formatAmount(order,
								item1.getRetailPrice() - item1.getWholesalePrice()));
			}

			tvFinish.setVisibility(View.VISIBLE);
			tvSelectionLabel.setVisibility(View.VISIBLE);

			if (order.filterData.getDisabledSections().length > 0) {
				tvTypeShowLL.setVisibility(View.VISIBLE);
			}

			tvTypeShowLL.setVisibility(View.VISIBLE);
			// With a unit the text reads like "Order Qty: 5 kg", and a null unit drops the suffix.
			final String unit = item1.getPriceUnit();
			if (unit != null) {
				tvSelectionLabel.setText("Order Qty: " + item1.getLength() + " " + unit);
			}
			else {
				tvSelectionLabel.setText("Order Qty: " + item1.getLength());
			}
			tvFinish.setText(item1.getFinish() + "");
		}
		return v;
	}

}
