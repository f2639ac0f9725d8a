/*
 * Mirrors each row tick in the commodity dialog into the shared filter data, adding or removing
 * the matching commodity record.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;

import com.veldevia.db.items.CommoditiesItem;

public final class CommodityChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final StockOrderAndFilterScreen screen;

    public CommodityChoiceListener(StockOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // The summary text is not touched here; it changes only when OK is pressed or the all box
        // is toggled.
        if (isChecked) {
            // which indexes commodityItems, and commodityItems lines up with commodityLabels row by row.
            screen.filterData.addCommodity((CommoditiesItem)screen.commodityItems.get(which));
            return;
        } else {
            screen.filterData.removeCommodity((CommoditiesItem)screen.commodityItems.get(which));
            return;
        }
    }
}
