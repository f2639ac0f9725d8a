/*
 * Handles the "all stocks" checkbox: the flag goes into the shared filter data, then the stock
 * picker row is hidden with an "All" summary or shown with the current picks listed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Enumeration;

final class StockCheckListener implements CompoundButton.OnCheckedChangeListener {
    final StockOrderAndFilterScreen screen;

    StockCheckListener(StockOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        screen.filterData.setStockAll(isChecked);
        if (isChecked) {
            screen.stocksLayout.setVisibility(View.GONE);
            screen.stocksText.setText((new StringBuilder()).append("Chosen Stocks : ").append("All").toString());
            return;
        }
        screen.stocksLayout.setVisibility(View.VISIBLE);
        screen.stocksText.setText((new StringBuilder()).append("Chosen Stocks : ").toString());
        // Earlier picks survive unticking, so they are listed again; i adds a comma before every
        // label but the first, so with rows 0 and 2 picked the text reads like "Chosen Stocks : In
        // Stock,No Stock", ordered by keys().
        int i = 0;
        for (Enumeration enumeration = screen.filterData.getStockPositionOptions().keys(); enumeration.hasMoreElements();) {
            if (i > 0)
                screen.stocksText.setText((new StringBuilder()).append(screen.stocksText.getText().toString()).append(",").toString());
            screen.stocksText.setText((new StringBuilder()).append(screen.stocksText.getText().toString()).append((String) screen.filterData.getStockPositionOptions().get(enumeration.nextElement())).toString());
            i++;
        }

    }
}
