/*
 * Copies the price input of a price-adjustment row into the commission of the item tagged on that
 * input, rounded to the configured number of places.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class MarginPriceWatcher implements TextWatcher {

	public final void onTextChanged(CharSequence price, int start, int before,
			int count) {

		CommoditiesItem item = (CommoditiesItem) views.priceInput.getTag();
		// Empty text or a lone dot cannot be parsed as a float, so both set commission to 0
		// instead. The trimmed text is read from the view, not from the callback argument.
		if (views.priceInput.getText()	.toString().trim().equals("")	|| views.priceInput.getText().toString().trim().equals("."))
			item.setCommission(0);
		else
			item
					.setCommission((float) ReceiptPrinter.getInstance()
							.roundToConfiguredPlaces(Float.parseFloat(views.priceInput
									.getText().toString().trim())));

	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void afterTextChanged(Editable arg0) {
	}

	final AdjustAllCommodityPriceAdapter state;
	private final ScreenViewHolder views;

	MarginPriceWatcher(AdjustAllCommodityPriceAdapter state, ScreenViewHolder viewHolder) {
		this.state = state;
		views = viewHolder;
	}
}
