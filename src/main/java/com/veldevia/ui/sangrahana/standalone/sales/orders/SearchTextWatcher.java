/*
 * Filters the commodity list as the search text changes. Matches from screen.commodities are
 * copied into screen.items, and a new CommodityListAdapter is installed on each edit. When
 * screen.commodities is null, the edit is ignored. Text that is empty or only whitespace shows the
 * full commodities list again.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.text.Editable;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.SimpleTextWatcher;

import java.util.ArrayList;

final class SearchTextWatcher extends SimpleTextWatcher {
	final ChooseCommodityScreen screen;

	SearchTextWatcher(ChooseCommodityScreen  screen) {
		this.screen = screen;
	}

	@Override
	public final void onTextEdited(Editable s) {
		int textLength = 0;
		if(screen.commodities != null){
			// The emptiness test uses the trimmed text, but matching uses the raw text. So " so"
			// still filters, yet it does not prefix-match "Soap".
			textLength = s.toString().trim().length();
			String searchText = s.toString();
			if (textLength > 0) {
				// items is cleared in place and then refilled, so it must not be the same list
				// object as commodities.
				screen.items.clear();
				for (int i = 0; i < screen.commodities.size(); i++) {
					CommoditiesItem item = (CommoditiesItem) screen.commodities.get(i);
					// With the service active, a name must start with the text; otherwise it may
					// contain the text anywhere, and both ignore case. Because && binds tighter
					// than ||, each setting guards only its own exact match: image URL when 12551
					// is true, barcode when 12552 is true.
					if (ReceiptPrinter.getInstance().isServiceActive(screen)) {
						if (item.getCategoryName().toLowerCase().startsWith(searchText.toLowerCase())
								|| Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 12551)) 
								&& item.getImageUrl().equals(searchText)  
								|| Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 12552)) 
								&& item.getBarcode().equals(searchText)) {
							screen.items.add(item);
						} else {
							continue;
						}
					} else {
						if (item.getCategoryName().toLowerCase().contains(searchText.toLowerCase())
								|| Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 12551)) 
								&& item.getImageUrl().equals(searchText)  
								|| Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 12552)) 
								&& item.getBarcode().equals(searchText)) {
							screen.items.add(item);
						} else {
							continue;
						}
					}

				}
				// With no match, items is replaced by a fresh empty list and shown, so the list
				// view ends up empty.
				if (screen.items.size() == 0){
					screen.items = new ArrayList();
					screen.commodityAdapter = new CommodityListAdapter(screen, screen, 
							R.layout.items_of_ordering_area, screen.items);
					screen.setListAdapter(screen.commodityAdapter);
					return;
				}
				screen.commodityAdapter = new CommodityListAdapter(screen, screen, 
						R.layout.items_of_ordering_area, screen.items);
				screen.setListAdapter(screen.commodityAdapter);

			} else {

				// Empty text rebuilds the adapter over the full commodities list, which is known
				// to be non-null from the outer check.
				if (screen.commodities == null) {
					screen.commodities = new ArrayList();
					screen.commodityAdapter = new CommodityListAdapter(screen, screen, 
							R.layout.items_of_ordering_area, screen.commodities);
					screen.setListAdapter(screen.commodityAdapter);
				} else {
					screen.commodityAdapter = new CommodityListAdapter(screen, screen, 
							R.layout.items_of_ordering_area, screen.commodities);
					screen.setListAdapter(screen.commodityAdapter);
				}
			}
		}
	}
}
