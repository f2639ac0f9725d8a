/*
 * Shows TradeRecord entries in a spinner by writing each record's toString into the platform's
 * simple spinner row layout.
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

/******************************************************************************
 *    CATEGORY EDIT SPINNER SETUP ADAPTER CLASS ............     
 ******************************************************************************/

	final class CategoryEditSpinnerAdapter extends ArrayAdapter<TradeRecord> {
		
		/**
		 * Activity whose system service supplies the layout inflater for new rows.
		 */
		final CategoryEditScreen screen ;

		public CategoryEditSpinnerAdapter(CategoryEditScreen editScreen, Context context,ArrayList<TradeRecord> objects) {

			super(context,android.R.layout.simple_spinner_item,objects);
			screen =editScreen;
		}
		@Override
		public View getView(int position, View itemView, ViewGroup parent) {	
			
			View row = itemView;
			
			// A recycled row is reused as it is; a new row is inflated only when the spinner
			// passes null.
			if(row == null)
			{
				LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = inflater.inflate(android.R.layout.simple_spinner_item, null);
			}
		
			TradeRecord trade = getItem(position);
			
			// A null item leaves the row's text unchanged, so a recycled row keeps its earlier
			// label.
			if(trade != null)
			{
				TextView text = (TextView) row.findViewById(android.R.id.text1);
				text.setText(trade.toString());
			}
			
			return row;
		}
	}
