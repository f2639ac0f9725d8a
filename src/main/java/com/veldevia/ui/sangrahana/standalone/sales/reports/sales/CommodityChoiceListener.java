/*
 * Mirrors the commodity multi-choice dialog into screen.filter. Row which adds or removes
 * screen.commodities.get(which), so list order must match the dialog rows.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

import com.veldevia.db.items.CommoditiesItem;

public final class CommodityChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final SalesOrderAndFilterScreen screen;

    public CommodityChoiceListener(SalesOrderAndFilterScreen screen)
    {
        this.screen = screen;
    }

    public final void onClick(DialogInterface dialog, int which, boolean isChecked)
    {
        if(isChecked)
            screen.filter.addCommodity((CommoditiesItem)screen.commodities.get(which));
        else
            screen.filter.removeCommodity((CommoditiesItem)screen.commodities.get(which));
    }
}
