package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Recomputes the order line from priceInput whenever the watched text changes.
 */
final class QuantityWatcher implements TextWatcher {
	final EditOrderItemScreen screen;
	
	QuantityWatcher(EditOrderItemScreen screen) {
		this.screen = screen;
	}
	
	public final void afterTextChanged(Editable s) {
		if(screen.orderLine == null) {
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(screen, "Please Choose commodity.");
		} else {
			// Blank or a lone "." counts as price 0 so parseDouble never sees them.
			if (screen.priceInput.getText().toString().trim().equals("") || screen.priceInput.getText().toString().trim().equals("."))
				screen.orderLine.setPrice(0);
			else {
				screen.orderLine.setPrice(Double.parseDouble(screen.priceInput.getText().toString()));
				if (screen.discounts != null && screen.discounts.size() > 0) {
					// Subtotal is rounded unit price times rounded quantity, e.g. 12.5 × 4 = 50.0,
					// before calculateDiscount applies the discounts.
					double subtotal = ReceiptPrinter.roundToConfiguredPlaces(screen.orderLine.unitPrice) * ReceiptPrinter.roundToConfiguredPlaces(screen.orderLine.quantity);
					double amt = MarginCalculator.calculateDiscount(screen.discounts, subtotal, ReceiptPrinter.roundToConfiguredPlaces(screen.orderLine.unitPrice));
					screen.orderLine.getLineItem().setAmount(amt);
					screen.amountInput.setText(screen.orderLine.getLineItem().getTotal() + "");
					EditOrderItemScreen.updateTotals(screen);
					ReceiptPrinter.getInstance();
					screen.totalView.setText(ReceiptPrinter.formatCurrency(screen, (float) screen.orderLine.getAmount()));
				}
			}
			// Discounts and totals are refreshed on every path, so the total is set again even
			// after the discount branch.
			EditOrderItemScreen.updateDiscounts(screen);
			EditOrderItemScreen.updateTotals(screen);
			ReceiptPrinter.getInstance();
			screen.totalView.setText(ReceiptPrinter.formatCurrency(screen, (float) screen.orderLine.getAmount()));
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
