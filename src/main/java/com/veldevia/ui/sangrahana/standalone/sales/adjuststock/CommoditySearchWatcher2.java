/*
 * Filters the stock position list as the search text changes. On each change it sends a message to
 * the screen's handler and rebuilds filteredList from commodities. The text is matched
 * case-insensitively against the category name and, when the matching setting is on, exactly
 * against the image URL or the long description. A new CommodityListAdapter is then installed on
 * the result. Blank text restores the full list, and a second handler message follows the work.
 * Nothing happens while commodities is null.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class CommoditySearchWatcher2 implements TextWatcher {

	public final void onTextChanged(CharSequence code, int start, int before,
			int count) {
		if (screen.commodities != null) {
			Message msg = Message.obtain(screen.handler, 0,
					"Loading,Please Wait...");
			screen.handler.sendMessage(msg);
			String code2 = code.toString();
			final String codeString = code.toString();
			String lastCode = "";
			// Whitespace-only text counts as blank, but a non-blank query is matched untrimmed. So
			// "abc " does not match a name "abcd".
			if (codeString.trim().length() > 0) {
				screen.filteredList = new ArrayList<CommoditiesItem>();
				for (int i = 0; i < screen.commodities.size(); i++) {
					boolean matches = false;
					CommoditiesItem item = (CommoditiesItem) screen.commodities
							.get(i);
					// The two exact comparisons use equals, so they are case-sensitive. With
					// setting 12551 on, the text X12 matches the image URL X12 but not x12.
					if (item.getCategoryName().toLowerCase().contains(
							codeString.toLowerCase())
							|| (Boolean
									.parseBoolean(ReceiptPrinter
											.getInstance()
											.getSetting(
													screen,
													12551))
											&& item.getImageUrl().equals(
													codeString))
							|| (Boolean
									.parseBoolean(ReceiptPrinter
											.getInstance()
											.getSetting(
													screen,
													12552))
											&& item.getLongDescription().equals(
													codeString)))
						matches = true;
					if (matches)
						screen.filteredList.add(item);
				}

				// An empty result still installs an adapter over an empty list, so the earlier
				// rows are cleared instead of staying on screen.
				if (screen.filteredList.size() == 0) {
					screen.filteredList = new ArrayList<CommoditiesItem>();
					screen.adapter = new CommodityListAdapter(screen, screen,
							screen.filteredList);
					screen.setListAdapter(screen.adapter);
				} else {
					screen.adapter = new CommodityListAdapter(screen, screen,
							screen.filteredList);
					screen.setListAdapter(screen.adapter);
					screen.selectedPosition = 0;
				}
				// Because lastCode is empty, any non-blank query is longer than it, so each
				// query's filtered list is stored in the screen's cache under the full text.
				if (code2.length() > lastCode.length()) {
					screen.cache.put(code2, screen.filteredList);
				} else if (code2.length() < lastCode.length()) {
					screen.cache.remove(lastCode);
				}

			} else {
				if (screen.commodities == null) {
					screen.commodities = new ArrayList<CommoditiesItem>();
					screen.adapter = new CommodityListAdapter(screen, screen,
							screen.commodities);
					screen.setListAdapter(screen.adapter);
				} else {

					screen.adapter = new CommodityListAdapter(screen, screen,
							screen.commodities);
					screen.setListAdapter(screen.adapter);
					screen.selectedPosition = 0;
				}
			}
			// Sent only after the adapter has been replaced, pairing with the message sent at the
			// start.
			Message msg2 = Message.obtain(screen.handler,
					2,
					"");
			screen.handler.sendMessage(msg2);
		}
	}

	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	private CommoditySearchWatcher2(StockPositionTableEditScreen screen) {
		this.screen = screen;
	}

	// the byte argument only selects this package-visible constructor
	CommoditySearchWatcher2(StockPositionTableEditScreen screen, byte marker) {
		this(screen);
	}

	final StockPositionTableEditScreen screen;

	public final void afterTextChanged(Editable arg0) {
	}

}
