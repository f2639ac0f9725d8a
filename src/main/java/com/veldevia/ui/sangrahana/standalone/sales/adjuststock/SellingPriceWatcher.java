/*
 * Keeps a price row consistent when its selling amount is edited. It mirrors the amount into the
 * price input, stores the amount as the item's weight, and derives the markup percentage from the
 * value view and the amount. The adapter's shared flags stop this work while the stock or markup
 * watchers are writing. It raises bindingSalesPrice during its own writes so UnitPriceWatcher
 * skips the markup text set here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SellingPriceWatcher implements TextWatcher {

	public final void onTextChanged(CharSequence price, int start, int before,
			int count) {
		CommoditiesItem item = (CommoditiesItem) views.amountInput.getTag();
		// This copy runs before the flag check, so it also happens while another watcher is
		// updating the row.
		views.priceInput.setText(views.amountInput.getText()
				.toString().trim());
		if ((state.bindingStock == false)
				&& (state.bindingMarkUp == false)) {
			state.bindingSalesPrice = true;
			if (views.amountInput.getText().toString()
					.trim().equals("")	|| views.amountInput.getText().toString().trim().equals(".")
							) {
				// Empty text or a dot resets the markup to 0 instead of parsing.
				views.markupInput.setText("0");
				item.setMarkup(0f);
			} else {
				item
						.setWeight(Float.parseFloat(price
								.toString()));

				// The markup is computed only when the value view has text, because the percentage
				// needs that base value.
				if (!views.valueView.getText()
						.toString().trim().equals("")) {
					float markUP = AdjustAllCommodityPriceScreen.calculateMarkUpPercent(
							Float.parseFloat(views.valueView
									.getText().toString().trim()),
							Float.parseFloat(views.amountInput
									.getText().toString().trim()));
					views.markupInput
							.setText(
									""
											+ (float) ReceiptPrinter
													.roundToConfiguredPlaces(markUP));
					item
							.setMarkup((float) ReceiptPrinter
									.roundToConfiguredPlaces(markUP));
				}
			}
			state.bindingSalesPrice = false;
		}

	}

	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	public final void afterTextChanged(Editable arg0) {
	}

	final AdjustAllCommodityPriceAdapter state;
	private final ScreenViewHolder views;
	SellingPriceWatcher(AdjustAllCommodityPriceAdapter state, ScreenViewHolder holder){
		this.state = state;
		views = holder;
	}
}
