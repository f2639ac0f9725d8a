/*
 * Holds the views of one commodity row so CommodityListAdapter can rebind a recycled row without
 * looking each view up again. The adapter fills these fields after construction.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.widget.EditText;
import android.widget.TextView;

final class CommodityRowHolder {

	TextView indexView;
	TextView nameView;
	TextView quantityView;
	EditText priceEdit;
	TextView codeView;

	private CommodityRowHolder(StockPositionTableEditScreen screen) {
		this.screen = screen;
	}

	// the byte argument only selects this package-visible constructor
	CommodityRowHolder(StockPositionTableEditScreen screen, byte marker) {
		this(screen);
	}

	final StockPositionTableEditScreen screen;
}
