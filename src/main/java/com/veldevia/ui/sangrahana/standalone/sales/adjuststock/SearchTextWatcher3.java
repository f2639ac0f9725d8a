/*
 * Filters the commodity price list as the user types. Each change posts message 0 with a loading
 * text to screen.handler, rebuilds screen.selectedItems from screen.items, installs a new adapter
 * over the result and then posts message 2. Clearing the text, or typing only spaces, shows the
 * full items list again.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.os.Message;
import android.text.Editable;

import com.veldevia.R;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class SearchTextWatcher3 implements android.text.TextWatcher {
    final AdjustAllCommodityPriceScreen screen;

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j,
            int k) {
    }

    public final void onTextChanged(CharSequence charsequence,int start, int before,int count) {
        // Until the items are loaded nothing is filtered and no handler message is sent.
        if (screen.items == null)
            return;
        Message message = Message.obtain(screen.handler, 0,
                "Loading,Please Wait...");
        screen.handler.sendMessage(message);
        String searchText = charsequence.toString();
        if (searchText.trim().length() > 0) {
            // The shared list is cleared first so results from the previous keystroke never mix
            // in. A category name matches by case-insensitive substring, so typing ric matches
            // Rice.
            screen.selectedItems.clear();
            for (int index = 0; index < screen.items.size(); index++) {
            	// Both settings are read again for every item on every keystroke;
            	// Boolean.parseBoolean treats anything but true, in any case, as off.
            	CommoditiesItem commoditiesItem = (CommoditiesItem) screen.items
                        .get(index);
                // Settings 12551 and 12552 enable exact matching on further item fields
                if (commoditiesItem.getCategoryName().toLowerCase().contains(
                        searchText.toLowerCase())
                        || (Boolean.parseBoolean(ReceiptPrinter.getInstance()
                                .getSetting(screen, 12551)) && commoditiesItem
                                .getImageUrl().equals(searchText))
                        || (Boolean.parseBoolean(ReceiptPrinter.getInstance()
                                .getSetting(screen, 12552)) && commoditiesItem
                                .getLongDescription().equals(searchText)))
                    screen.selectedItems.add(commoditiesItem);
            }

            // With no matches a fresh empty list backs the adapter, so the list shows no rows
            // rather than the last results.
            if (screen.selectedItems.size() == 0) {
            	
                screen.selectedItems = new ArrayList();
                screen.adapter = new AdjustAllCommodityPriceAdapter(screen, screen,
                        R.layout.txn_list_item, screen.selectedItems);
                screen.setListAdapter(screen.adapter);
            } else {
                // Every keystroke builds a new adapter with the txn_list_item layout instead of
                // filtering the existing one.
                screen.adapter = new AdjustAllCommodityPriceAdapter(screen, screen,
                        R.layout.txn_list_item, screen.selectedItems);
                screen.setListAdapter(screen.adapter);
            }
        } else {
            if (screen.items == null) {
                screen.items = new ArrayList();
                screen.adapter = new AdjustAllCommodityPriceAdapter(screen, screen,
                        R.layout.txn_list_item, screen.items);
                screen.setListAdapter(screen.adapter);
            } else {
                screen.adapter = new AdjustAllCommodityPriceAdapter(screen, screen,
                        R.layout.txn_list_item, screen.items);
                screen.setListAdapter(screen.adapter);
            }
        }
        Message message1 = Message.obtain(screen.handler, 2, "");
        screen.handler.sendMessage(message1);
        return;
    }

    private SearchTextWatcher3(AdjustAllCommodityPriceScreen Screen) {
        super();
        screen = Screen;
    }

    SearchTextWatcher3(AdjustAllCommodityPriceScreen Screen,
            byte byte0) {
        this(Screen);
    }
}
