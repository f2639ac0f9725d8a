package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;

final class QuantityTextWatcher3 implements TextWatcher {
	final CommoditiesAdapter adapter;
	private final CommodityViewHolder holder;

	QuantityTextWatcher3(CommoditiesAdapter commoditiesAdapter,CommodityViewHolder commodityViewHolder) {
		this.adapter = commoditiesAdapter;
		this.holder = commodityViewHolder;
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int charCount) {
		CommoditiesItem commoditiesItem = (CommoditiesItem)this.holder.quantityInput.getTag();

		// Empty text, a lone "." or a lone "-" removes this item's quantity and flavour entries. Any
		// other text must parse as a float or parseFloat throws.
		if(!charSequence.toString().trim().equals("") && !charSequence.toString().trim().equals(".") && !charSequence.toString().trim().equals("-")) {
			float qty = Float.parseFloat(charSequence.toString());

			// Zero is not stored; it removes any earlier entry from both maps.
			if(qty != 0.0) {
				adapter.screen.lookupByName.put(commoditiesItem.getName(), Float.valueOf(qty));
				adapter.screen.lookupById.put(commoditiesItem.getName(), this.holder.unitSpinner.getSelectedItem().toString());
				commoditiesItem.setTaxPercent(Float.parseFloat(charSequence.toString()));
			} else {
				adapter.screen.lookupByName.remove(commoditiesItem.getName());
				adapter.screen.lookupById.remove(commoditiesItem.getName());
			}
		}else if(adapter.screen.lookupByName.containsKey(commoditiesItem.getName())) {
			adapter.screen.lookupByName.remove(commoditiesItem.getName());
			adapter.screen.lookupById.remove(commoditiesItem.getName());
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}
}
