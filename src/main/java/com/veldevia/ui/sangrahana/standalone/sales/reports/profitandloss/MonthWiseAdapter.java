/*
 * Fills the month-wise report list with one row per ProductInfo2 item. Each row shows the item's
 * display name and a "Profit :" amount. The amount is taken from the item's shipping-cost value
 * and formatted through ReceiptPrinter.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class MonthWiseAdapter extends ArrayAdapter {
	final MonthWiseReport report;

	public MonthWiseAdapter(MonthWiseReport biggest_screen, Context context,
			ArrayList orders) {
		// The layout given to super does not shape any row, because getView inflates its own row
		// layout.
		super(context, R.layout.name_code_row, orders);
		this.report = biggest_screen;
	}

	@Override
	public final View getView(int i, View view, ViewGroup parent) {
		View v = view;
		// A null convertView means no row can be reused, so a fresh row is inflated; otherwise the
		// recycled row's views are filled again.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) this.report
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.profitandloss_month_wise_row, null);
		}
		TextView nameHead = (TextView) v
				.findViewById(R.id.caption_middle_under_name_code);
		TextView caption_profit_loss = (TextView) v
				.findViewById(2131493218);
		v.findViewById(R.id.caption_middle_under_pl);
		TextView plAmount = (TextView) v.findViewById(2131493021);
		ProductInfo2 order = (ProductInfo2) getItem(i);
		// A null item leaves the row exactly as it was inflated or recycled.
		if (order != null) {
			nameHead.setVisibility(View.VISIBLE);
			plAmount.setVisibility(View.VISIBLE);
			caption_profit_loss.setVisibility(View.VISIBLE);
			nameHead.setText(order.getDisplayName());
			// For example, a value formatted as 250.00 gives "Profit :250.00", with no space after
			// the colon.
			plAmount.setText(new StringBuilder("Profit").append(" :")
					.append(
							ReceiptPrinter.getInstance().formatAmount(
									this.report, order.getShippingCost())).toString());

		}
		return v;
	}
}
