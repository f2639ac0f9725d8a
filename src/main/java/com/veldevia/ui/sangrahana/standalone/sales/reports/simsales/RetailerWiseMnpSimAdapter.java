/*
 * ArrayAdapter that shows one ShipmentInfo per row, with the remark as the title and "Total : "
 * followed by the quantity below it. Each row's TextViews are found once when the row is inflated
 * and kept in a RetailerWiseMnpViewHolder stored as the view's tag, so recycled rows skip the
 * lookups.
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

class RetailerWiseMnpSimAdapter extends ArrayAdapter {
	final RetailerWiseMnpSIMSaleScreen screen;

	public RetailerWiseMnpSimAdapter(RetailerWiseMnpSIMSaleScreen screen,
			Context context, ArrayList<ShipmentInfo> objects) {
		// getView inflates a different layout itself, so the layout given to super only matters
		// where ArrayAdapter builds views on its own.
		super(context, 2130903093, objects);
		this.screen = screen;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ShipmentInfo retailer = (ShipmentInfo) getItem(position);
		RetailerWiseMnpViewHolder viewHolder;
		// A new row is inflated only when the list has no recycled view to hand back.
		if (convertView == null) {
			convertView = ((LayoutInflater) screen
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903158,
					null);
			viewHolder = new RetailerWiseMnpViewHolder(screen, (byte) 0);
			viewHolder.titleView = ((TextView) convertView.findViewById(2131493019));
			viewHolder.totalView = ((TextView) convertView.findViewById(2131493021));
			viewHolder.extraView = ((TextView) convertView
					.findViewById(2131493218));
			viewHolder.titleView.setVisibility(View.VISIBLE);
			viewHolder.totalView.setVisibility(View.VISIBLE);
			viewHolder.extraView.setVisibility(View.VISIBLE);
			// The tag holds the holder so the else branch can recover the three TextViews without
			// searching the view again.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RetailerWiseMnpViewHolder) convertView.getTag();
		}
		if (retailer != null) {
			viewHolder.titleView.setText(retailer.getRemark());
			// For a quantity of 12 the second line reads "Total : 12".
			viewHolder.totalView.setText(new StringBuilder("Total : ")
					.append(retailer.getQuantity()).toString());
		}

		return convertView;
	}

}
