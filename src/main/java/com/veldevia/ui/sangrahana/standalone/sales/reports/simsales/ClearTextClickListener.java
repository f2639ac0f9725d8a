/*
 * Empties the retailer screen's customer number field whenever the view it is attached to is
 * clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener
{
	public final void onClick(View v) {
		retailer.customerNumberInput.setText("");
	}
	
	final MnpSIMSaleOfARetailer retailer;
	ClearTextClickListener(MnpSIMSaleOfARetailer _retailer) {
		retailer = _retailer;
	}
}
