/*
 * Spinner selection handler that switches the screen between regular and promo stock. Position 0
 * sets isPromoItem to "false" and loads regular stock, position 1 sets "true" and loads promo
 * stock, and any other position does nothing. AddStockTask later reads this flag.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;
import android.widget.AdapterView;

final class PromoToggleListener implements AdapterView.OnItemSelectedListener {
	PromoToggleListener(
			final StockPositionTableEditScreen stockPositionTableEditScreen) {
		super();
		this.screen = stockPositionTableEditScreen;
	}

	final StockPositionTableEditScreen screen;

	public final void onItemSelected(AdapterView adapterView, View view,
			int position, long id) {
		switch (position) {
		case 0:
			this.screen.isPromoItem = "false";
			screen.loadStockCommodities();
			break;
		case 1:
			this.screen.isPromoItem = "true";
			screen.loadPromoCommodities();
			break;
		default:
			break;
		}

	}

	@Override
	public final void onNothingSelected(AdapterView arg0) {

	}
}
