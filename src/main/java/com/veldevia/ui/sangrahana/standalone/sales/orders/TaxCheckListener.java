/*
 * Turns the item's discount on or off from the discount checkbox, then refreshes the discount view
 * and line total. The margin summary is not recomputed here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class TaxCheckListener implements View.OnClickListener {
	final EditOrderItemScreen screen;
	
	TaxCheckListener(EditOrderItemScreen screen) {
		this.screen = screen;
	}
	
	public final void onClick(View v) {
		if (screen.discountCheckBox.isChecked()) {
			screen.saleItem.getDiscount().setEnabled(true);
		} else {
			screen.saleItem.getDiscount().setEnabled(false);
		}
		EditOrderItemScreen.refreshDiscountView(screen);
		ReceiptPrinter.getInstance();
		screen.costView.setText(ReceiptPrinter.formatCurrency(screen, (float) screen.saleItem.getLineTotal()));
	}
}
