package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;

import com.veldevia.db.items.CatagoryItem;

/**
 * Applies each category tap to filterData immediately, not on OK.
 */
public final class CategoryChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final StockOrderAndFilterScreen screen;

    public CategoryChoiceListener(StockOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        System.out.println(dialog.hashCode());
        if (isChecked) {
            // which, the row position, equals the index in categoryItems because the labels
            // were built in the same order.
            screen.filterData.addCategory((CatagoryItem)screen.categoryItems.get(which));
            return;
        } else {
            screen.filterData.removeCategory((CatagoryItem)screen.categoryItems.get(which));
            return;
        }
    }
}
