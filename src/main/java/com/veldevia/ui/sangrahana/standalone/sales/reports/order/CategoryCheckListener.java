package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

import com.veldevia.db.items.CatagoryItem;

/**
 * <p>
 * Dialog.OnMultiChoiceClickListener action for the category filter dialog screen.
 * </p>
 */
public final class CategoryCheckListener implements DialogInterface.OnMultiChoiceClickListener { 

	public CategoryCheckListener(final OrdersOrderAndFilterScreen categoryAndFilterScreen) {
		this.screen=categoryAndFilterScreen;
	}
	/**
     * When the user checks/unchecks the selection, add/remove
     * the category to/from the filter data.
     */
	@Override
	public final void onClick(final DialogInterface categoryFilterDialogInterface, final int index, final boolean isChecked) {
		final int i = categoryFilterDialogInterface.hashCode();
		System.out.println(i);
        // index is the row position in the dialog and must line up with screen.categories. That
        // list has to be in the same order as the dialog items. Checking adds and unchecking
        // removes, so the filter mirrors the checkboxes.
        if (isChecked){
            this.screen.filterData.addCategory((CatagoryItem) this.screen.categories.get(index));
        } else {
            this.screen.filterData.removeCategory((CatagoryItem) this.screen.categories.get(index));
        }
    }
    
	/**
	 * Stores the reference to the category filter screen
	 */
    final OrdersOrderAndFilterScreen screen;
   
}
