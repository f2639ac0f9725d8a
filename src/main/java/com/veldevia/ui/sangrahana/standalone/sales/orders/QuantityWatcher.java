/*
 * Handles edits to quantityField, whose text is the unit price. It stores the price, recomputes
 * the promotion discount when promotions were found, and then redisplays the margin summary,
 * discount view and line total.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class QuantityWatcher implements TextWatcher {
	final EditOrderItemScreen screen;
	
	QuantityWatcher(EditOrderItemScreen screen) {
		this.screen = screen;
	}
	
	public final void afterTextChanged(Editable s) {
		// With no commodity chosen, it only shows a toast and changes nothing.
		if(screen.saleItem == null) {
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(screen, "Please Choose commodity.");
		} else {
			// Blank, a lone "." or a lone "-" counts as price 0 so parseDouble never sees them.
			if (screen.quantityField.getText().toString().trim().equals("") || screen.quantityField.getText().toString().trim().equals(".") || screen.quantityField.getText().toString().trim().equals("-"))
				screen.saleItem.setUnitPrice(0);
			else {
				screen.saleItem.setUnitPrice(Double.parseDouble(screen.quantityField.getText().toString()));
				if (screen.queriedPromotions != null && screen.queriedPromotions.size() > 0) {
					// Price and quantity are each rounded before multiplying. For example, if they
					// round to 10.0 and 3.0, a subtotal of 30.0 and quantity 3.0 go to the
					// discount calculation.
					double subtotal = ReceiptPrinter.roundToConfiguredPlaces(screen.saleItem.unitPrice) * ReceiptPrinter.roundToConfiguredPlaces(screen.saleItem.quantity);
					double amt = MarginCalculator.calculateDiscount(screen.queriedPromotions, subtotal, ReceiptPrinter.roundToConfiguredPlaces(screen.saleItem.quantity));
					screen.saleItem.getDiscount().setDiscountPercent(amt);
					screen.discountField.setText(screen.saleItem.getDiscount().getDiscountPercent() + "");
					EditOrderItemScreen.refreshDiscountView(screen);
					ReceiptPrinter.getInstance();
					screen.costView.setText(ReceiptPrinter.formatCurrency(screen, (float) screen.saleItem.getLineTotal()));
				}
			}
			// These refreshes run on every edit once an item is chosen. That includes a price set
			// to 0, where the discount percent is left as it was.
			EditOrderItemScreen.updateMarginSummary(screen);
			EditOrderItemScreen.refreshDiscountView(screen);
			ReceiptPrinter.getInstance();
			screen.costView.setText(ReceiptPrinter.formatCurrency(screen, (float) screen.saleItem.getLineTotal()));
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
