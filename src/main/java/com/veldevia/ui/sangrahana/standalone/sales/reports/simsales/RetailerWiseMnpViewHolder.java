/*
 * Holds the three TextViews of one retailer row so RetailerWiseMnpSimAdapter looks them up only
 * when it inflates the row.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.widget.TextView;

class RetailerWiseMnpViewHolder {
	TextView titleView;
	TextView totalView;
	TextView extraView;
	final RetailerWiseMnpSIMSaleScreen screen;

	private RetailerWiseMnpViewHolder(RetailerWiseMnpSIMSaleScreen parentScreen) {
		screen = parentScreen;
	}

	/**
	 * The byte argument is ignored and only makes this constructor distinct from the private one.
	 */
	RetailerWiseMnpViewHolder(RetailerWiseMnpSIMSaleScreen parentScreen, byte unused) {
		this(parentScreen);
	}
}
