/*
 * Keeps the shared filter data in step with ticks in the stock position dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;

public final class StockChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final StockOrderAndFilterScreen screen;

    public StockChoiceListener(StockOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        System.out.println(dialog.hashCode());
        if (isChecked) {
            // The row index itself is the key and stockLabels[which] the value, so ticking row 1
            // stores key 1 with "Low Stock" and unticking removes key 1.
            screen.filterData.addStockPositionOption(Integer.valueOf(which), (String) screen.stockLabels[which]);
            return;
        } else {
            screen.filterData.removeStockPositionOption(Integer.valueOf(which));
            return;
        }
    }
}
