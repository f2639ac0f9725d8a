/*
 * Binds each date-wise withdrawal summary row to a list item, showing its formatted date and
 * amount. The owning DateWiseDeposites activity supplies the inflater and serves as the context
 * that ReceiptPrinter formats against, so the adapter is tied to that screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class DateWiseAdapter extends ArrayAdapter {
	
	final DateWiseDeposites deposites;
	/**
	 * Holds the row being bound. It is overwritten on every getView call rather than kept per row.
	 */
	OrderFormSettings item;
	
	public DateWiseAdapter(DateWiseDeposites deposites, Context context, List objects) {
		super(context, R.layout.date_withdraw_list_item, objects);
		this.deposites = deposites;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View optionsView = convertView;

		// A new row is inflated only when no recycled view is offered; otherwise the old row's
		// views are bound again with new values.
		if (optionsView == null) {
			LayoutInflater li = (LayoutInflater) deposites.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			optionsView = li.inflate(R.layout.date_withdraw_list_item, null);
		}

		// A failed lookup or cast is swallowed, which leaves the field unchanged from the previous
		// call.
		try {
			item = (OrderFormSettings) getItem(position);
		} catch (Exception e) {
		}

		if (item != null) {// Bind the values
			TextView optName = (TextView) optionsView.findViewById(R.id.itemDate);
			TextView optOpenCode = (TextView) optionsView.findViewById(R.id.openingCode);
			TextView optPassCode = (TextView) optionsView.findViewById(R.id.itemAmount);
			TextView optCompName = (TextView) optionsView.findViewById(R.id.itemRemarks);

			optName.setVisibility(View.VISIBLE);
			optPassCode.setVisibility(View.VISIBLE);
			optCompName.setVisibility(View.VISIBLE);

			ReceiptPrinter.getInstance();
			String date = ReceiptPrinter.formatDate(deposites, item.getStartTime());
			optName.setText(date);
			ReceiptPrinter.getInstance();
			String amount = ReceiptPrinter.formatAmount(deposites, item.getQuantityRatio());
			optPassCode.setText(amount);
		}

		return optionsView;
	}

	
}
