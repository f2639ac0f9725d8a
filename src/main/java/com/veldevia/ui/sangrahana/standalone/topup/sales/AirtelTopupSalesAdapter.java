/*
 * Renders each ItemAudit in a list as an audit_trail_list_item row showing its reviewer, a rupee
 * amount and a type. getView inflates the layout through the DatewiseAirtelDetails activity's
 * inflater only when no view can be reused. It then fills three TextViews from the item at that
 * position.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.detail.ItemAudit;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class AirtelTopupSalesAdapter extends ArrayAdapter {
	
	/**
	 * Holds the item of the most recent getView call; it is shared across rows rather than local
	 * to one call.
	 */
	ItemAudit item;
	final DatewiseAirtelDetails details;

	public AirtelTopupSalesAdapter(
		final DatewiseAirtelDetails details, 
		final Context context, 
		final List objects
	) {
		// The layout id passed to the superclass matches the one getView inflates itself.
		super(context, R.layout.audit_trail_list_item, objects);
		this.details = details;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is and only inflated when Android supplies none.
		if ( null == convertView ) {
			LayoutInflater vi = (LayoutInflater) details.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.audit_trail_list_item, null);
		}

		// An exception from getItem or from the cast to ItemAudit is caught and ignored.
		try {
			item = (ItemAudit) getItem(position);
		} catch (Exception e) {
		}

		if (null != item) {
			TextView tvItemTitle = (TextView) convertView.findViewById(R.id.item_title);
			TextView tvValue = (TextView) convertView.findViewById(R.id.value);
			TextView tvType = (TextView) convertView.findViewById(R.id.type);

			// The three fields are made visible on every call, so a row does not depend on the
			// visibility a reused view had.
			tvItemTitle.setVisibility(View.VISIBLE);
			tvValue.setVisibility(View.VISIBLE);
			tvType.setVisibility(View.VISIBLE);

			tvItemTitle.setText(item.getReviewer());
			// The author string is passed to formatCurrencyFromString and prefixed with "Rs.".
			tvValue.setText("Rs." + ReceiptPrinter.getInstance().formatCurrencyFromString(details, item.getAuthor()));
			tvType.setText("Type: " + item.getApprover().toString());
		}
		return convertView;
	}
}
