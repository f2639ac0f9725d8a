/*
 * ArrayAdapter that shows one ShipmentInfo per row of the retailer-wise screen: the remark in the
 * first TextView and "Total : " plus the quantity in the second. The three TextViews are found
 * once per inflated row and cached in a SimSaleSummaryViewHolder kept as the view's tag.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ShipmentInfo;

import java.util.ArrayList;

class RetailerWiseSimAdapter extends ArrayAdapter {
	final RetailerWiseSIMSaleScreen screen;

	public RetailerWiseSimAdapter(RetailerWiseSIMSaleScreen parentScreen,
			Context context, ArrayList<ShipmentInfo> list) {
		// getView inflates a different layout itself, so the layout given to super only matters
		// where ArrayAdapter builds views on its own.
		super(context, 2130903093, list);
		screen = parentScreen;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ShipmentInfo retailer = (ShipmentInfo) getItem(position);
		SimSaleSummaryViewHolder viewHolder;
		// Inflation and lookups happen only for a new row; recycled rows reuse the holder from the
		// tag.
		if (view == null) {
			view = ((LayoutInflater) screen
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903158,
					null);
			viewHolder = new SimSaleSummaryViewHolder(screen, (byte) 0);
			viewHolder.titleView = ((TextView) view.findViewById(2131493019));
			viewHolder.nameView = ((TextView) view.findViewById(2131493021));
			viewHolder.dateView = ((TextView) view.findViewById(2131493218));
			viewHolder.titleView.setVisibility(View.VISIBLE);
			viewHolder.nameView.setVisibility(View.VISIBLE);
			viewHolder.dateView.setVisibility(View.VISIBLE);
			view.setTag(viewHolder);
		} else {
			viewHolder = (SimSaleSummaryViewHolder) view.getTag();
		}
		if (retailer != null) {
			viewHolder.titleView.setText(retailer.getRemark());
			// A quantity of 5 shows as "Total : 5".
			viewHolder.nameView.setText("Total : " + retailer.getQuantity());
		}
		return view;
	}
}
