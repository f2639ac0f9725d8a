/*
 * Ties the "all commodities" checkbox to the shared filter data: the flag is saved first, then the
 * commodity picker row is hidden or shown and the summary text rewritten.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Enumeration;

final class CommodityCheckListener implements CompoundButton.OnCheckedChangeListener {

    final StockOrderAndFilterScreen screen;

    CommodityCheckListener(StockOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        screen.filterData.setCommodityAll(isChecked);
        if (isChecked) {
            screen.commoditiesLayout.setVisibility(View.GONE);
            screen.commoditiesText.setText((new StringBuilder()).append("Chosen Commodities : ").append("All").toString());
            return;
        }
        screen.commoditiesLayout.setVisibility(View.VISIBLE);
        screen.commoditiesText.setText((new StringBuilder()).append("Chosen Commodities : ").toString());
        // When unticked, the summary lists commodities picked earlier, as unticking clears
        // nothing; i inserts a comma before each name but the first, so two picks give "Chosen
        // Commodities : A,B" in keys() order, and none leaves only the prefix.
        int i = 0;
        for (Enumeration enumeration = screen.filterData.getCommodities().keys(); enumeration.hasMoreElements();) {
            if (i > 0)
                screen.commoditiesText.setText((new StringBuilder()).append(screen.commoditiesText.getText().toString()).append(",").toString());
            screen.commoditiesText.setText((new StringBuilder()).append(screen.commoditiesText.getText().toString()).append((String) screen.filterData.getCommodities().get(enumeration.nextElement())).toString());
            i++;
        }

    }
}
