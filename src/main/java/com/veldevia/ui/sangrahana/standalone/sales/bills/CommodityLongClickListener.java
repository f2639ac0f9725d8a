/*
 * Long-pressing a commodity row opens CommodityDetailsWhileBilling for the item at that position
 * in the current list adapter, passing its getName value as COMMODITY_ID.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.CommoditiesItem;

final class CommodityLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final ChooseCommodityScreen screen;

	CommodityLongClickListener(ChooseCommodityScreen owner) {
		screen = owner;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		CommoditiesItem commodity = (CommoditiesItem) screen.getListAdapter()
				.getItem(position);
		Intent details = new Intent(screen,
				CommodityDetailsWhileBilling.class);
		details.putExtra("COMMODITY_ID", commodity.getName());
		screen.startActivity(details);
		// Returning false reports the long press as not consumed.
		return false;
	}
}
