/*
 * Handles a category pick in the spinner. It clears the search text and stores the chosen
 * CatagoryItem on the screen. It then reloads the commodity list by calling loadCommodities with
 * false.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.CatagoryItem;

final class CategorySelectListener implements AdapterView.OnItemSelectedListener {
	final ChooseCommoditiesScreen screen;
	
	CategorySelectListener(ChooseCommoditiesScreen chooseCommoditiesScreen) {
		this.screen = chooseCommoditiesScreen;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		this.screen.searchField.setText("");			
		this.screen.selectedCategory = (CatagoryItem)this.screen.categorySpinner.getItemAtPosition(position);
		ChooseCommoditiesScreen.loadCommodities(screen, false);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView){
	}
}
