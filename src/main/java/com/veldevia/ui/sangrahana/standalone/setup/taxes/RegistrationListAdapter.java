/*
 * Adapter for the registrations list. For each TradeRecord it fills one row layout, showing the
 * record's owner as the title and its category after a "Tax ID : " prefix, and makes those text
 * views visible.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.TradeRecord;

import java.util.ArrayList;

final class RegistrationListAdapter extends ArrayAdapter {

	final TaxRegistrations registrations;
	
	public RegistrationListAdapter(TaxRegistrations registrations, Context context, ArrayList items) {
		super(context, 2130903158, items);
		this.registrations = registrations;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		View v = convertView;
		// Reuses the recycled row when the list supplies one. Otherwise it inflates the row layout
		// with no parent view.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) registrations.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(2130903158, null);
		}
		TradeRecord item = (TradeRecord) getItem(position);
		// A null item leaves the row untouched, so a recycled row keeps the text of the record it
		// last showed.
		if (item != null) {
			TextView nameView = (TextView) v.findViewById(R.id.catTitleTV);
			nameView.setVisibility(View.VISIBLE);
			
			nameView.setText(item.getOwner());
			
			TextView genLabel = (TextView) v.findViewById(R.id.generalLabelTV);
			genLabel.setVisibility(View.VISIBLE);

			TextView subItemsView = (TextView) v.findViewById(R.id.noOfSICTV);
			subItemsView.setText("Tax ID : " + item.getCategory());
			subItemsView.setVisibility(View.VISIBLE);
		}
		return v;
	}
	
}
