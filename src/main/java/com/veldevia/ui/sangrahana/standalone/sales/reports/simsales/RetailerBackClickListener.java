/*
 * Closes the retailer screen by finishing its activity on click. The package-visible constructor
 * only delegates to the private one.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

final class RetailerBackClickListener implements View.OnClickListener
{
	private RetailerBackClickListener(MnpSIMSaleOfARetailer _retailer) {
		retailer = _retailer;
	}
	
	public final void onClick(View v) {
		retailer.finish();
	}
	
	final MnpSIMSaleOfARetailer retailer;
	
	RetailerBackClickListener(MnpSIMSaleOfARetailer _retailer, byte b0) {
		this(_retailer);
	}
}
