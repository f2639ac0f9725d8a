/*
 * Handles edits to a price row's markup input. The entered value, rounded, becomes the item's
 * markup. When the value view holds a number, applyMarkUp computes the marked-up amount, which is
 * written to the amount input and to the item's weight. All work is skipped while
 * bindingSalesPrice is set. It raises bindingMarkUp during its own writes so SellingPriceWatcher
 * does not recompute the markup from the amount set here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class UnitPriceWatcher implements TextWatcher {

	public final void onTextChanged(CharSequence input, int index2, int count,
			int count2) {
		CommoditiesItem item = (CommoditiesItem) views.markupInput.getTag();
		if (state.bindingSalesPrice == false) {
			state.bindingMarkUp = true;
			if (!input.toString().trim().equals("")
					&& !input.toString().trim().equals(".")) {
				float unitPrice = (float) ReceiptPrinter.roundToConfiguredPlaces(Float.parseFloat(input.toString()));
				item.setMarkup(unitPrice);

				if (!views.valueView.getText().toString().trim()
						.equals("")
						&& !views.valueView.getText().toString()
								.trim().equals(".")) {
					float markUpPrice = AdjustAllCommodityPriceScreen.applyMarkUp(
							Float.parseFloat(views.valueView
									.getText().toString()),
							unitPrice);
					views.amountInput
							.setText(""
									+ (float) ReceiptPrinter.getInstance()
											.roundToConfiguredPlaces(markUpPrice));
					item
							.setWeight((float) ReceiptPrinter.getInstance()
									.roundToConfiguredPlaces(markUpPrice));
				}

			} else {
				// Clearing the markup resets the amount input to the value view's text and the
				// weight to the item's discount.
				views.amountInput.setText(views.valueView
						.getText());
				item.setWeight(item.getDiscount());
			}
			state.bindingMarkUp = false;
		}
	}

	public final void beforeTextChanged(CharSequence arg0, int start, int arg2,
			int replacement) {
	}

	public final void afterTextChanged(Editable arg0) {
	}

	final AdjustAllCommodityPriceAdapter state;
	private final ScreenViewHolder views;

	UnitPriceWatcher(AdjustAllCommodityPriceAdapter state, ScreenViewHolder views) {
		this.state = state;
		this.views = views;
	}
}
