package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Recomputes the order line from quantityInput when the watched text changes, enforcing the stock
 * limit.
 */
final class AmountWatcher implements TextWatcher {
	final EditOrderItemScreen screen;
	
	AmountWatcher(EditOrderItemScreen screen) {
		this.screen = screen;
	}
	
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			if(screen.orderLine == null) {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(screen, "Please Choose commodity.");
				
				return;
			}
			double count = 0;
			try {
				// Unparsable quantity text counts as 0.
				count = Double.parseDouble(screen.quantityInput.getText().toString());
			} catch (NumberFormatException e) {
			}
			// Unless negative stock is allowed, a quantity above availableStock is rejected with a
			// toast and the line keeps its old quantity; stock 5 with quantity 6 is rejected.
			if (screen.allowNegativeStock || screen.availableStock >= count) {
				screen.orderLine.setQuantity(count);
				if (screen.discounts != null && screen.discounts.size() > 0) {
					double val = Double.parseDouble(screen.priceInput.getText().toString());
					double subtotal = val * count;
					screen.orderLine.getLineItem().setAmount(MarginCalculator.calculateDiscount(screen.discounts, subtotal, count));
					screen.amountInput.setText(screen.orderLine.getLineItem().getTotal() + "");
					EditOrderItemScreen.updateTotals(screen);
					ReceiptPrinter.getInstance();
					screen.totalView.setText(ReceiptPrinter.formatCurrency(screen, (float) screen.orderLine.getAmount()));
				}
				// Extra items are rebuilt for the new quantity and the screen totals recalculated.
				if (screen.extraItems != null && screen.extraItems.size() > 0) {
					screen.orderItems = MarginCalculator.buildOrderItems(screen.orderLine, screen.extraItems, count);
					screen.recalculateTotals();
				}
			} else {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(screen, "Stock Available with you is only:" + screen.availableStock);
				return;
			}
		} else {
			// Empty text sets quantity 0 and falls through to the shared refresh below.
			screen.orderLine.setQuantity(0);
		}
		EditOrderItemScreen.updateTotals(screen);
		EditOrderItemScreen.updateDiscounts(screen);
		ReceiptPrinter.getInstance();
		screen.totalView.setText(ReceiptPrinter.formatCurrency(screen, (float) screen.orderLine.getAmount()));
	}
}
