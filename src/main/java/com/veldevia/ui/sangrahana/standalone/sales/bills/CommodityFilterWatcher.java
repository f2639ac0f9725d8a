/*
 * Filters ChooseCommodityScreen's commodities on each edit of the search text, once commodities
 * are loaded. A non-blank query rebuilds searchResults and installs a new CommodityListAdapter2
 * over them; a blank query installs one over the full commodities list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.SimpleTextWatcher;

import java.util.ArrayList;

final class CommodityFilterWatcher extends SimpleTextWatcher {
	final ChooseCommodityScreen screen;

	CommodityFilterWatcher(ChooseCommodityScreen owner) {
		screen = owner;
	}

	@Override
	public final void onTextEdited(Editable text) {
		if (screen.commodities != null) {
			String query = text.toString();
			// Whitespace-only text counts as blank, so it restores the full list.
			if (query.trim().length() > 0) {
				// Cleared in place before refilling, so the results hold only matches for the
				// current text.
				screen.searchResults.clear();
				for (int i = 0; i < screen.commodities.size(); i++) {
					// Only the name test ignores case; the two setting-gated tests need the exact
					// string, so query "soap" matches name "Bath Soap" but not a long description
					// "SOAP".
					CommoditiesItem commodity = (CommoditiesItem) screen.commodities.get(i);
					// name match, or exact matches enabled by settings 12551 and 12552
					if (commodity.getCategoryName().toLowerCase()
							.contains(query.toLowerCase())
							|| (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 12551))
									&& commodity.getImageUrl().equals(query) || (Boolean.parseBoolean(ReceiptPrinter.getInstance()
									.getSetting(screen, 12552)) && commodity
									.getLongDescription().equals(query))))
						screen.searchResults.add(commodity);
				}
				// No matches still installs an adapter, over a fresh empty list, so the list view
				// empties.
				if (screen.searchResults.size() == 0) {
					screen.searchResults = new ArrayList<CommoditiesItem>();
					screen.commodityAdapter = new CommodityListAdapter2(
							screen, screen, R.layout.list_category,
							(ArrayList) screen.searchResults);
					screen.setListAdapter(screen.commodityAdapter);
				} else {
					screen.commodityAdapter = new CommodityListAdapter2(
							screen,screen, R.layout.list_category,
							(ArrayList) screen.searchResults);
					screen.setListAdapter(screen.commodityAdapter);
				}
			} else if (screen.commodities == null) {
				screen.commodities = new ArrayList<CommoditiesItem>();
				screen.commodityAdapter = new CommodityListAdapter2(
						screen, screen, R.layout.list_category,
						(ArrayList) screen.commodities);
				screen.setListAdapter(screen.commodityAdapter);
			} else {
				screen.commodityAdapter = new CommodityListAdapter2(
						screen, screen, R.layout.list_category,
						(ArrayList) screen.commodities);
				screen.setListAdapter(screen.commodityAdapter);
			}
		}
	}
}
