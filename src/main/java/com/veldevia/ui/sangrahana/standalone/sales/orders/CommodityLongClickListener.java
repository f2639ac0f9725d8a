/*
 * A long press opens CommodityDetailsWhileOrdering for the pressed commodity, passing its
 * getName() value as the COMMODITY_ID extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.CommoditiesItem;

final class CommodityLongClickListener implements AdapterView.OnItemLongClickListener {
	final ChooseCommodityScreen screen;

	CommodityLongClickListener(ChooseCommodityScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {

		CommoditiesItem selectedItem = (CommoditiesItem) screen.getListAdapter().getItem(position);
		Intent intent = new Intent(screen, CommodityDetailsWhileOrdering.class);
		intent.putExtra("COMMODITY_ID", selectedItem.getName());
		screen.startActivity(intent);
		// Returning false reports the long press as not consumed.
		return false;
	}
}
