/*
 * Filters a StockCommodityList each time the search text changes and builds a new adapter for
 * every change. Non-blank text keeps items whose category name contains it, ignoring case. It also
 * keeps items whose image URL or long description equals it exactly, each only when its setting is
 * on. Blank text shows the full list. Handler messages 0 (with a loading text) and 2 are sent
 * before and after the filtering.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class StockSearchWatcher implements TextWatcher {
	final StockCommodityList list;

	private StockSearchWatcher(StockCommodityList list) {
		this.list = list;
	}

	StockSearchWatcher(StockCommodityList list, byte marker) {
		this(list);
	}

	public final void afterTextChanged(Editable editable) {

	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

		// With no list loaded, nothing happens at all, not even the handler messages.
		if (this.list.commodities != null) {
			Message message = Message.obtain(this.list.handler, 0,
					"Loading,Please Wait...");
			this.list.handler.sendMessage(message);
			String filter = s.toString();
			if (filter.trim().length() > 0) {
				// selectedItems is cleared on each change, so every search rescans the whole
				// commodities list; typing "ri" after "r" does not narrow the earlier result.
				this.list.selectedItems.clear();
				for (int i = 0; i < this.list.commodities.size(); i++) {
					CommoditiesItem item = (CommoditiesItem) this.list.commodities
							.get(i);
					// Only the name test ignores case: "Rice" is found by "ric", but the URL and
					// description tests need the exact text.
					if (item.getCategoryName().toLowerCase().contains(
							filter.toLowerCase())
							|| ((Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(
									this.list, 12551))
									&& item.getImageUrl()
									.equals(filter)))
							|| ((Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(
									this.list, 12552))
									&& item
									.getLongDescription().equals(filter)))) {
						this.list.selectedItems.add(item);
					}
				}
				// Both branches build the same kind of adapter; with no matches, the list shows
				// empty.
				if (this.list.selectedItems.size() == 0) {
					this.list.selectedItems = new ArrayList<CommoditiesItem>();
					this.list.adapter = new CommodityStockAdapter2(this.list,
							this.list, 2130903093,
							this.list.selectedItems);
					this.list.setListAdapter(this.list.adapter);
				} else {

					this.list.adapter = new CommodityStockAdapter2(this.list,
							this.list, 2130903093,
							this.list.selectedItems);
					this.list.setListAdapter(this.list.adapter);
				}
			} else {
				if (this.list.commodities == null) {
					this.list.commodities = new ArrayList<CommoditiesItem>();
					this.list.adapter = new CommodityStockAdapter2(this.list,
							this.list, 2130903093,
							this.list.commodities);
					this.list.setListAdapter(this.list.adapter);
				} else {

					this.list.adapter = new CommodityStockAdapter2(this.list,
							this.list, 2130903093,
							this.list.commodities);
					this.list.setListAdapter(this.list.adapter);
				}

			}
			Message message2 = Message.obtain(this.list.handler, 2, "");
			this.list.handler.sendMessage(message2);

		}

	}
}
