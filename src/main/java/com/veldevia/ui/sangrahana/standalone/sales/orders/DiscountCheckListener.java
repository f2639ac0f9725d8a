/*
 * Turns tax on or off for the edited item from the tax checkbox state, then recomputes the margin
 * summary and rewrites the line total.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DiscountCheckListener implements View.OnClickListener {
	final EditOrderItemScreen screen;
	
	DiscountCheckListener(EditOrderItemScreen screen) {
		this.screen = screen;
	}
	
	/**
	 * Unlike the discount checkbox handler, this does not refresh the discount view.
	 */
	public final void onClick(View v) {
		if (screen.taxCheckBox.isChecked()) {
			screen.itemTax.setTaxEnabled(true);
		} else {
			screen.itemTax.setTaxEnabled(false);
		}
		EditOrderItemScreen.updateMarginSummary(screen);
		ReceiptPrinter.getInstance();
		screen.costView.setText(ReceiptPrinter.formatCurrency(screen, (float) screen.saleItem.getLineTotal()));
	}
}
