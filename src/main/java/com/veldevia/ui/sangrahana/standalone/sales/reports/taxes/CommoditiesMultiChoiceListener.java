/*
 * Keeps the screen's filter data in step with ticks in the commodity multi-choice dialog, adding
 * or removing one commodity per click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

import com.veldevia.db.items.CommoditiesItem;

public final class CommoditiesMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final TaxOrderAndFilterScreen screen;

    public CommoditiesMultiChoiceListener(TaxOrderAndFilterScreen aScreen) {
        screen = aScreen;
    }


    public final void onClick(DialogInterface dialog, int which, boolean check) {
        if (check) {
            // which is the clicked row's position, so the dialog's rows must follow the order of
            // screen.commodities.
            screen.filterData.addCommodity((CommoditiesItem) screen.commodities.get(which));
        } else {
            screen.filterData.removeCommodity((CommoditiesItem) screen.commodities.get(which));
        }
    }
}
