/*
 * Empties the commodity search input on the choose-commodities screen when clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

/**
 * Clears the search string;
 */
final class ClearSearchListener implements View.OnClickListener
{

    final ChooseCommoditiesScreen screen;

    ClearSearchListener(ChooseCommoditiesScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        screen.searchInput.setText("");
    }
}
