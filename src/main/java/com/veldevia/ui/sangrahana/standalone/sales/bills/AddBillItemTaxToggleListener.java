package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Copies the discount check box state into the free flag of the current bill item's owner, then
 * refreshes the discount totals.
 */
final class AddBillItemTaxToggleListener implements View.OnClickListener {

    /*
	 * Screen that this listener is associated with
	 */
    final AddBillItemScreen screen;

    /**
	 * Builds an instance of {@link AddBillItemTaxToggleListener}
	 * 
	 * @param targetScreen
	 *            The screen that this listener will work with
	 */
    AddBillItemTaxToggleListener(final AddBillItemScreen targetScreen) {

	this.screen = targetScreen;

    }

    /**
     * The flag is written before updateDiscountTotals runs, so the totals reflect the new check
     * box state.
     */
    @Override
    public final void onClick(final View view) {
	// If the discount check box is set, set the free selected flag for the
	// owner of the current bill item
	if (this.screen.discountCheckBox.isChecked()) {

	    this.screen.billItem.getDiscount().setEnabled(true);

	}

	// Otherwise, clear the free selected flag
	else {

	    this.screen.billItem.getDiscount().setEnabled(false);

	}

	// Update the total for this bill item
	AddBillItemScreen.showDiscountAmount(this.screen);

	this.screen.totalText.setText(ReceiptPrinter.getInstance().formatAmount(screen, (float) this.screen.billItem.getAmount()));

    }

}
