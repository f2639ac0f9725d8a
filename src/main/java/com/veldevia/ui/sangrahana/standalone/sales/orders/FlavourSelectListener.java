/*
 * Records the flavour picked in a row's spinner in the screen's lookupById map. The key is the
 * name of the item tagged on that row's quantity field, which CommoditiesAdapter resets on every
 * bind. A later pick for the same name replaces the earlier entry.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.CommoditiesItem;

final class FlavourSelectListener implements AdapterView.OnItemSelectedListener {
	final CommoditiesAdapter adapter;
	private final CommodityViewHolder holder;

	FlavourSelectListener(CommoditiesAdapter commoditiesAdapter,CommodityViewHolder commodityViewHolder) {
		this.adapter = commoditiesAdapter;
		this.holder = commodityViewHolder;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		CommoditiesItem commoditiesItem = (CommoditiesItem)this.holder.quantityInput.getTag();
		adapter.screen.lookupById.put(commoditiesItem.getName(),this.holder.unitSpinner.getSelectedItem().toString());
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView){
	}
}
