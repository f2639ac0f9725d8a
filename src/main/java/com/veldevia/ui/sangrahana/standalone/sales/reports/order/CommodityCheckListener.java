package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

import com.veldevia.db.items.CommoditiesItem;

/**
 * <p>
 * Dialog.OnMultiChoiceClickListener action for the Commodity filter dialog screen.
 * </p>
 */
public final class CommodityCheckListener implements DialogInterface.OnMultiChoiceClickListener {

	/**
     * When the user checks/unchecks the selection, add/remove
     * the Commodity to/from the filter data.
     */
	@Override
	public final void onClick(final DialogInterface dialog, final int which, final boolean checked) {
        // which is the dialog row position and must index screen.commodities in the same order as
        // the dialog items. Checking adds and unchecking removes.
        if (checked){
            this.screen.filterData.addCommodity( (CommoditiesItem) this.screen.commodities.get(which));
        } else {
            this.screen.filterData.removeCommodity( (CommoditiesItem) this.screen.commodities.get(which));
        }
    }

	public CommodityCheckListener(final OrdersOrderAndFilterScreen commodityAndFilterScreen) {
		this.screen=commodityAndFilterScreen;
	}

    final OrdersOrderAndFilterScreen screen;
}
