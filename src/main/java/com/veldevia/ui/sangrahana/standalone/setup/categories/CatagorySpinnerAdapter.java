/*
 * Adapts a list of TradeRecord objects for a spinner on AddCatagory, using the platform's simple
 * spinner item layout. Each row shows the record's toString text, and the AddCatagory reference is
 * used only to get a layout inflater.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.TradeRecord;

import java.util.ArrayList;

/**
 * Adapter class implementing for showing Catagories in spinner
 * 
 */
final class CatagorySpinnerAdapter extends ArrayAdapter {

	final AddCatagory catagory;

	public CatagorySpinnerAdapter(AddCatagory catagory, Context context, ArrayList items) {
		super(context, android.R.layout.simple_spinner_item, items);
		this.catagory = catagory;
	}

	/**
	 * Row view of a spinner item.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A row is inflated only when no recycled view is passed in.
		if (view == null) {
			LayoutInflater viewInflater = (LayoutInflater) catagory.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = viewInflater.inflate(android.R.layout.simple_spinner_item, null);
		}
		TradeRecord trade = (TradeRecord) this.getItem(position);
		// A null item leaves the text as it was, which on a recycled row is an earlier item's
		// text.
		if (trade != null) {

			TextView textView = (TextView) view.findViewById(android.R.id.text1);
			textView.setText(trade.toString());
		}
		return view;
	}
}
