/*
 * Records each edit of a stock row's quantity field in the screen's quantityChanges map, keyed by
 * the name of the item tagged on the field, and also sets that item's volume.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class QuantityInputWatcher implements TextWatcher {

	public final void onTextChanged(CharSequence qty, int start, int before,
			int count) {
		CommoditiesItem changedItem;
		changedItem = (CommoditiesItem) holder.priceEdit
				.getTag();
		// Blank text or a lone dot means no change, so the key is removed and the field shows
		// empty on the next bind.
		if (qty.toString().trim().equals("")
				|| qty.toString().trim().equals(".")) {
			if (adapter.screen.quantityChanges.containsKey(changedItem.getName())) {
				adapter.screen.quantityChanges.remove(changedItem.getName());
			}
		} else {
			adapter.screen.quantityChanges
					.put(
							changedItem.getName(),
							(float) ReceiptPrinter.getInstance()
									.roundToConfiguredPlaces(Float
											.parseFloat(qty.toString())));
			// The item's volume keeps the value as parsed, while the map holds the rounded value.
			// For example, with 2 configured places, the text 1.239 gives volume 1.239 and a map
			// value of 1.24.
			changedItem.setVolume(Float.parseFloat(qty.toString()));
			adapter.screen.quantityChanges
					.put(
							changedItem.getName(),
							(float) ReceiptPrinter.getInstance()
									.roundToConfiguredPlaces(Float
											.parseFloat(qty.toString())));
		}
	}

	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	public final void afterTextChanged(Editable arg0) {

	}

	private final CommodityRowHolder holder;
	final CommodityListAdapter adapter;

	QuantityInputWatcher(CommodityListAdapter commodeListAdapter, CommodityRowHolder commodityRowHolder) {
		adapter = commodeListAdapter;
		holder = commodityRowHolder;
	}
}
