/*
 * Reacts to the "all categories" checkbox: it stores the choice in the screen's shared filter
 * data, then hides or shows the category picker row and rewrites its summary text to match.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Enumeration;

final class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    final StockOrderAndFilterScreen screen;

    CategoryCheckListener(StockOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        screen.filterData.setCategoryAll(isChecked);
        if (isChecked) {
            screen.categoriesLayout.setVisibility(View.GONE);
            screen.categoriesText.setText((new StringBuilder()).append("Chosen Categories : ").append("All").toString());
            return;
        }
        screen.categoriesLayout.setVisibility(View.VISIBLE);
        screen.categoriesText.setText((new StringBuilder()).append("Chosen Categories : ").toString());
        // Unticking clears no earlier picks, so they are listed again; i puts a comma before every
        // name except the first, so two picks read "Chosen Categories : Rice,Oil" in the order
        // keys() yields, and none leaves only the prefix.
        int i = 0;
        for (Enumeration enumeration = screen.filterData.getCategories().keys(); enumeration.hasMoreElements();) {
            if (i > 0)
                screen.categoriesText.setText((new StringBuilder()).append(screen.categoriesText.getText().toString()).append(",").toString());
            screen.categoriesText.setText((new StringBuilder()).append(screen.categoriesText.getText().toString()).append((String) screen.filterData.getCategories().get(enumeration.nextElement())).toString());
            i++;
        }

    }
}
