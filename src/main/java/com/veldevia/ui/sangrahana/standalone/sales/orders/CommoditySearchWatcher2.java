/*
 * Filters the commodity list as the search text changes. Non-blank text rebuilds
 * screen.pendingItems from screen.commodities and shows them through a new CommoditiesAdapter.
 * Blank text shows the full commodities list again. Nothing happens while commodities is null.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.text.Editable;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.SimpleTextWatcher;

import java.util.ArrayList;

final class CommoditySearchWatcher2 extends SimpleTextWatcher {
	final ChooseCommoditiesScreen screen;
	
	CommoditySearchWatcher2(ChooseCommoditiesScreen chooseCommoditiesScreen) {
		this.screen = chooseCommoditiesScreen;		
	}

	@Override
	@SuppressWarnings("static-access")
	public final void onTextEdited(Editable editable) {
		if(screen.commodities != null) {
			CommoditiesItem commoditiesItem;
			String filterString = editable.toString();

			// Only the blank check trims the text; matching uses it as typed. So " ri" fails a
			// prefix match on "Rice" while "ri" succeeds.
			if(filterString.trim().length() > 0) {
				// The list is cleared and refilled in place, so each keystroke filters the full
				// list rather than narrowing the previous result.
				screen.pendingItems.clear();

				// The service check chooses a case-insensitive prefix match on getCategoryName, or
				// a substring match when it is false. For example, "ri" matches "Brinjal" only by
				// substring. Two settings each add an exact, case-sensitive match on another
				// field.
				for(int i=0; i < screen.commodities.size(); i++) {
					commoditiesItem = (CommoditiesItem) screen.commodities.get(i);

					if(ReceiptPrinter.getInstance().isServiceActive(screen)) {
						if(commoditiesItem.getCategoryName().toLowerCase().startsWith(filterString.toLowerCase()) ||
							(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen,12551)) && commoditiesItem.getImageUrl().equals(filterString)) ||
							(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen,12552)) && commoditiesItem.getLongDescription().equals(filterString))) {
							screen.pendingItems.add(commoditiesItem);
						}						
					}else {
						if(commoditiesItem.getCategoryName().toLowerCase().contains(filterString.toLowerCase()) ||
							(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen,12551)) && commoditiesItem.getImageUrl().equals(filterString)) ||
							(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen,12552)) && commoditiesItem.getLongDescription().equals(filterString))) {
							screen.pendingItems.add(commoditiesItem);
						}						
					}
				}

				// An empty result shows a toast and binds a new empty list, so the previous
				// results are not left on screen.
				if(screen.pendingItems.size() == 0) {
					ReceiptPrinter.getInstance().showShortToast(screen,"No Items.");
					screen.pendingItems = new ArrayList<>();
					screen.itemAdapter = new CommoditiesAdapter(screen, screen, screen.pendingItems);
					screen.setListAdapter(screen.itemAdapter);
				}else {
					screen.itemAdapter = new CommoditiesAdapter(screen, screen, screen.pendingItems);
					screen.setListAdapter(screen.itemAdapter);
				}
			}else {
				if(screen.commodities == null) {
					screen.commodities = new ArrayList<>();
					screen.itemAdapter = new CommoditiesAdapter(screen, screen, screen.commodities);
					screen.setListAdapter(screen.itemAdapter);
				}else {
					screen.itemAdapter = new CommoditiesAdapter(screen, screen, screen.commodities);
					screen.setListAdapter(screen.itemAdapter);
				}
			}
		}
	}
}
