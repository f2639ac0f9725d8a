package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

import com.veldevia.db.items.Tycoon;

/**
 * <p>
 * Dialog.OnMultiChoiceClickListener action for the Client filter dialog screen.
 * </p>
 */
public final class ClientCheckListener implements DialogInterface.OnMultiChoiceClickListener {

	/**
     * When the user checks/unchecks the selection, add/remove
     * the Client to/from the filter data.
     */
	@Override
	public final void onClick(final DialogInterface dialog, final int which, final boolean checked) {
        // which is the dialog row position and must index screen.tycoons in the same order as the
        // dialog items. Checking adds and unchecking removes.
        if (checked){
            this.screen.filterData.addClient((Tycoon) this.screen.tycoons.get(which));
        } else {
            this.screen.filterData.removeClient((Tycoon) this.screen.tycoons.get(which));
        }
    }

	public ClientCheckListener(final OrdersOrderAndFilterScreen clientAndFilterScreen) {
		this.screen=clientAndFilterScreen;

	}
	
	/**
	 * Stores reference to the clientAndFilterScreen
	 */
    final OrdersOrderAndFilterScreen screen;
}
