package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Syncs the line item's free flag with discountCheckBox, then refreshes totals and the displayed
 * total.
 */
final class TaxCheckListener implements View.OnClickListener {
	final EditOrderItemScreen screen;
	
	TaxCheckListener(EditOrderItemScreen screen) {
		this.screen = screen;
	}
	
	public final void onClick(View v) {
		if (screen.discountCheckBox.isChecked()) {
			screen.orderLine.getLineItem().setFree(true);
		} else {
			screen.orderLine.getLineItem().setFree(false);
		}
		EditOrderItemScreen.updateTotals(screen);
		ReceiptPrinter.getInstance();
		screen.totalView.setText(ReceiptPrinter.formatCurrency(screen, (float) screen.orderLine.getAmount()));
	}
}
