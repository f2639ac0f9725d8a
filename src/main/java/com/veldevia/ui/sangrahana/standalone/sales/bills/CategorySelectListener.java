/*
 * Reacts to a pick in the category spinner of ChooseCommodityScreen by clearing the search box,
 * storing the chosen CatagoryItem on the screen and reloading the commodity list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.veldevia.db.items.CatagoryItem;

final class CategorySelectListener implements AdapterView.OnItemSelectedListener {
	private final EditText searchBox;
	final ChooseCommodityScreen screen;

	CategorySelectListener(ChooseCommodityScreen owner,
			EditText crossCheckBtn) {
		screen = owner;
		searchBox = crossCheckBtn;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// Cleared before the reload so the previous search text is not left over against the new
		// category.
		searchBox.setText("");
		screen.selectedCategory = (CatagoryItem) screen.categorySpinner
				.getItemAtPosition(position);
		// Passes false as the second argument, where FilterModeSelectListener passes true.
		ChooseCommodityScreen.loadCommodities(screen, false);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
