package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

/**
 * <p>
 * Dialog.OnMultiChoiceClickListener action for the filter dialog screen.
 * </p>
 */
public final class ArrayCheckListener implements DialogInterface.OnMultiChoiceClickListener {

	/**
     * When the user checks/unchecks the selection, add/remove
     * the status to/from the filter data depending on which status
     * is selected.
     */
	@Override
	public final void onClick(final DialogInterface dialog, final int which, final boolean checked) {
        // The status name is stored as both key and value, so the confirm label shows the name and
        // removal finds it by the same name. which must index statusNames in dialog order.
        if (checked){
            this.screen.filterData.addStatus((String)this.screen.statusNames[which], (String)this.screen.statusNames[which]);
        } else {
            this.screen.filterData.removeStatus((String)this.screen.statusNames[which]);
        }
    }

	public ArrayCheckListener( final OrdersOrderAndFilterScreen orderItemsOrderAndFilterScreen ) {
		this.screen=orderItemsOrderAndFilterScreen;

	}

    /**
     * Stores reference to the OrdersOrderAndFilterScreen
     */
    final OrdersOrderAndFilterScreen screen;
}
