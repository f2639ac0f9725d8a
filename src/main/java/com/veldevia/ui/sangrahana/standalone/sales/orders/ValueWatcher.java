/*
 * Sets the item's discount percent from the edited text and redisplays the discount view and line
 * total.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ValueWatcher implements TextWatcher {
	final EditOrderItemScreen screen;
	
	ValueWatcher(EditOrderItemScreen screen) {
		this.screen = screen;
	}
	
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void afterTextChanged(Editable s) {
		// Empty text, a lone "." or a lone "-" means amount 0; these checks read discountField
		// rather than s.
		if (s.length() > 0 && !screen.discountField.getText().toString().trim().equals(".") && !screen.discountField.getText().toString().trim().equals("-")) {
			// Example: "12.5" gives a discount percent of 12.5, while "" gives 0 through the else
			// branch.
			double amt = Double.parseDouble(s.toString());
			screen.saleItem.getDiscount().setDiscountPercent(amt);
		} else {
			screen.saleItem.getDiscount().setDiscountPercent(0);
		}
		// The refresh runs for both branches, so clearing the field shows the total with a zero
		// discount percent.
		EditOrderItemScreen.refreshDiscountView(screen);
		ReceiptPrinter.getInstance();
		screen.costView.setText(ReceiptPrinter.formatCurrency(screen, (float) screen.saleItem.getLineTotal()));
	}
}
