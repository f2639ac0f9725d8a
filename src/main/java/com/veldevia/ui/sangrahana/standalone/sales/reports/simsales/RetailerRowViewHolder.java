/*
 * Caches a sales row's four text views and its image button so a recycled row can be refilled
 * without another lookup. The owning retailer screen is stored alongside.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.widget.ImageButton;
import android.widget.TextView;

final class RetailerRowViewHolder {
	TextView imsiText;
	TextView dateText;
	TextView statusText;
	TextView nameText;
	ImageButton deleteButton;
	private RetailerRowViewHolder(MnpSIMSaleOfARetailer _retailer) {
		this.retailer = _retailer;
	}

	RetailerRowViewHolder(MnpSIMSaleOfARetailer _retailer, byte b0) {
		this(_retailer);
	}

	final MnpSIMSaleOfARetailer retailer;
}
