/*
 * Filters the retailer's sales list as the user types. Each change either fills selectedSales with
 * matching entries or goes back to the full sales list, and then installs a new adapter over the
 * chosen list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.ItemLog;

import java.util.ArrayList;

final class RetailerSearchTextWatcher implements TextWatcher{
	RetailerSearchTextWatcher(MnpSIMSaleOfARetailer _retailer) {
		retailer = _retailer;
	}
	
	public final void afterTextChanged(Editable s) {}
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// With no sales loaded there is nothing to filter, so typing is ignored.
		if (retailer.sales == null)
			return;
		String query = s.toString();
		// A query of only spaces counts as blank and restores the full list.
		if (query.trim().length() > 0) {
			// selectedSales is cleared in place, so it must already be non-null.
			retailer.selectedSales.clear();
			for (int i = 0; i < retailer.sales.size(); i++) {
				ItemLog customer = (ItemLog)retailer.sales.get(i);
				// Matching is case-insensitive and uses the untrimmed query: "Ab" matches code
				// "tabla", but " ab" with a leading space does not.
				if (customer.getCode().toLowerCase().contains(query.toLowerCase()))
					retailer.selectedSales.add(customer);
			}

			// With no match, a fresh empty list replaces selectedSales, so the new adapter shows
			// an empty list.
			if (retailer.selectedSales.size() == 0) {
				retailer.selectedSales = new ArrayList();
				retailer.adapter = new RetailerListAdapter(retailer, retailer, retailer.selectedSales);
				retailer.setListAdapter(retailer.adapter);
			} else {
				retailer.adapter = new RetailerListAdapter(retailer, retailer, retailer.selectedSales);
				retailer.setListAdapter(retailer.adapter);
			}
		} else {
			if (retailer.sales == null)
			{
				retailer.sales = new ArrayList();
				retailer.adapter = new RetailerListAdapter(retailer, retailer, retailer.sales);
				retailer.setListAdapter(retailer.adapter);
			} else {
				retailer.adapter = new RetailerListAdapter(retailer, retailer,retailer.sales);
				retailer.setListAdapter(retailer.adapter);
			}
		}
	}
	
	final MnpSIMSaleOfARetailer retailer;
}
