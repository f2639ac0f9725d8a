/*
 * Handles edits to the amount field on the order item screen. It sets the sale item's quantity
 * from the typed number after checking stock, recomputes the promotion discount and free-item
 * rows, and redisplays the line total, all through fields shared on EditOrderItemScreen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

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
			if(screen.saleItem == null) {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(screen, "Please Choose commodity.");
				
				return;
			}
			// Text that is not a number, such as "." alone, leaves count at 0 instead of throwing.
			double count = 0;
			try {
				count = Double.parseDouble(screen.amountField.getText().toString());
			} catch (NumberFormatException e) {
			}
			// The quantity is accepted only when settingEnabled is on or stock covers it. For
			// example, with stockLevel 10, 12 typed and the setting off, the toast shows and the
			// return skips the refresh below, so the old quantity stays.
			if (screen.settingEnabled || screen.stockLevel >= count) {
				screen.saleItem.setQuantity(count);
				if (screen.queriedPromotions != null && screen.queriedPromotions.size() > 0) {
					double val = 0;
					try {
						// Unparsable price text, such as "." or "-" alone, counts as 0, as in
						// QuantityWatcher.
						val = Double.parseDouble(screen.quantityField.getText().toString());
					} catch (NumberFormatException e) {
					}
					// Example: price text 12.5 and amount 4 give a subtotal of 50.0, which goes
					// with count 4 to the discount calculation.
					double subtotal = val * count;
					screen.saleItem.getDiscount().setDiscountPercent(MarginCalculator.calculateDiscount(screen.queriedPromotions, subtotal, count));
					screen.discountField.setText(screen.saleItem.getDiscount().getDiscountPercent() + "");
					EditOrderItemScreen.refreshDiscountView(screen);
					ReceiptPrinter.getInstance();
					screen.costView.setText(ReceiptPrinter.formatCurrency(screen, (float) screen.saleItem.getLineTotal()));
				}
				if (screen.activePromotions != null && screen.activePromotions.size() > 0) {
					// Rebuilds the per-unit rows for the new count and redraws them.
					screen.itemsByUnit = MarginCalculator.buildOrderItems(screen.saleItem, screen.activePromotions, count);
					screen.populateItemRows();
				}
			} else {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(screen, "Stock Available with you is only:" + screen.stockLevel);
				return;
			}
		} else {
			if (screen.saleItem == null) {
				return;
			}
			// Cleared text sets the quantity to 0 and still runs the refresh below.
			screen.saleItem.setQuantity(0);
		}
		EditOrderItemScreen.refreshDiscountView(screen);
		EditOrderItemScreen.updateMarginSummary(screen);
		ReceiptPrinter.getInstance();
		screen.costView.setText(ReceiptPrinter.formatCurrency(screen, (float) screen.saleItem.getLineTotal()));
	}
}
