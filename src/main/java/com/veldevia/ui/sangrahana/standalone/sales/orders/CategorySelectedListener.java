/*
 * When a spinner item is picked, the search box is emptied and the picked item is stored as the
 * screen's category. The commodity list is then reloaded with loadCommodities(false).
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.veldevia.db.items.CatagoryItem;

final class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
	final ChooseCommodityScreen screen;
	private final EditText searchBox;

	CategorySelectedListener(ChooseCommodityScreen screen, EditText searchField) {
		this.screen = screen;
		this.searchBox = searchField;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		searchBox.setText("");
		// The item comes from screen.categorySpinner at the given position, not from the parent
		// argument.
		screen.category = (CatagoryItem) screen.categorySpinner.getItemAtPosition(position);
		screen.loadCommodities(false);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
		// Do nothing
	}
}
