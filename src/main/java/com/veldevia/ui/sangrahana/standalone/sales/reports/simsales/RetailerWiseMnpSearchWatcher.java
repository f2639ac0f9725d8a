/*
 * Filters the MNP screen's retailer list as the search text changes, matching each retailer's
 * remark case-insensitively against the text. Matches go into the screen's pendingRetailers, and a
 * new RetailerWiseMnpSimAdapter is built and set as the list adapter on each change. Blank text
 * shows the full retailers list again.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.ShipmentInfo;

import java.util.ArrayList;

class RetailerWiseMnpSearchWatcher
		implements
		TextWatcher {
	final RetailerWiseMnpSIMSaleScreen screen;

	RetailerWiseMnpSearchWatcher(
			RetailerWiseMnpSIMSaleScreen parentScreen) {
		screen = parentScreen;
	}

	public void afterTextChanged(
			Editable s) {
	}

	public void beforeTextChanged(
			CharSequence s,
			int start, int count,
			int after) {
	}

	public void onTextChanged(
			CharSequence s,
			int start, int before,
			int count) {
		// Until retailers is loaded, typing changes nothing on the list.
		if (screen.retailers == null)
			return;
		String str = s
				.toString();
		// Whitespace-only text counts as blank and restores the full list instead of filtering.
		if (str.trim().length() > 0) {
			// The same list object is cleared and refilled, so the adapter built on the previous
			// change sees it empty until the new adapter replaces it.
			screen.pendingRetailers.clear();
			for (int i = 0; i < screen.retailers
					.size(); i++) {
				ShipmentInfo retailer = (ShipmentInfo) screen.retailers
						.get(i);
				// Substring match on lowercased text: typing "ram" keeps a retailer whose remark
				// is "Shri Ram Stores".
				if (retailer.getRemark()
						.toLowerCase()
						.contains(
								str.toLowerCase()))
					screen.pendingRetailers
							.add(retailer);
			}
			// With no match the list is swapped for a new empty one, so the list view shows no
			// rows.
			if (screen.pendingRetailers
					.size() == 0) {
				screen.pendingRetailers = new ArrayList<ShipmentInfo>();
				screen.adapter = new RetailerWiseMnpSimAdapter(
						screen,
						screen,
						screen.pendingRetailers);
				screen.setListAdapter(screen.adapter);
			} else {
				screen.adapter = new RetailerWiseMnpSimAdapter(
						screen,
						screen,
						screen.pendingRetailers);
				screen.setListAdapter(screen.adapter);
			}
		} else {
			if (screen.retailers == null) {
				screen.retailers = new ArrayList<ShipmentInfo>();
				screen.adapter = new RetailerWiseMnpSimAdapter(
						screen,
						screen,
						screen.retailers);
				screen.setListAdapter(screen.adapter);
			} else {
				screen.adapter = new RetailerWiseMnpSimAdapter(
						screen,
						screen,
						screen.retailers);
				screen.setListAdapter(screen.adapter);
			}
			return;
		}
	}
}
