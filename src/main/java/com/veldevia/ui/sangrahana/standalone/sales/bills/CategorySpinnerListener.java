/*
 * Reacts to a category selection by clearing the search text, storing the chosen CatagoryItem on
 * the screen and reloading commodities with the flag false.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.CatagoryItem;

/**
 * Refreshes the results list depending on category selection
 */
final class CategorySpinnerListener implements AdapterView.OnItemSelectedListener{

    final ChooseCommoditiesScreen screen;

    CategorySpinnerListener(ChooseCommoditiesScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        screen.searchInput.setText("");
        // The spinner's items must be CatagoryItem objects, or this cast throws
        // ClassCastException.
        screen.selectedCategory = (CatagoryItem) screen.categorySpinner.getItemAtPosition(position);
        ChooseCommoditiesScreen.loadCommodities(screen, false);
    }

    /**
     * Losing the selection leaves the previous category and list as they are.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parentView) {

    }

}
