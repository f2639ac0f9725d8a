/*
 * Filters the commodity rows of AdjustAllStockAndPrice as the search text changes. Each pass is
 * bracketed by messages to screen.workHandler, code 0 with a loading text before and code 2 after.
 * Non-blank text collects into a fresh screen.items each commodity whose category name contains
 * it, ignoring case, or whose image URL or long description equals it exactly when settings 12551
 * or 12552 read "true". Those rows are rebuilt through LoadListTask and the list is cached in
 * stockByKey under the raw text. Blank text shows the full list again.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class SearchTextWatcher implements TextWatcher {
    final AdjustAllStockAndPrice screen;

    SearchTextWatcher(AdjustAllStockAndPrice screen) {
        this.screen = screen;
    }

    @Override
    public final void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

        // Changes made before the commodity list exists are ignored entirely, including both
        // handler messages.
        if (screen.commodities != null) {
            Message message = Message.obtain(screen.workHandler, 0, "Loading,Please Wait...");
            screen.workHandler.sendMessage(message);

            String key = new StringBuilder(cs.toString()).toString();
            String searchstring = new StringBuilder(cs.toString()).toString();
            if (searchstring.trim().length() > 0) {
                screen.items = new ArrayList<CommoditiesItem>();
                CommoditiesItem item;
                String c_name;
                for (int count = 0; count < screen.commodities.size(); count++) {
                    item = (CommoditiesItem) screen.commodities.get(count);
                    c_name = item.getCategoryName();

                    // For example, "dal" matches a category named "Toor Dal". The image URL and
                    // long description matches are case-sensitive and untrimmed, and both settings
                    // are read again for each commodity.
                    if (c_name.toLowerCase().contains(searchstring.toLowerCase())
                            || (Boolean
                            .parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 12551))
                            && item.getImageUrl().equals(searchstring))
                            || (Boolean
                            .parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 12552))
                            && item.getLongDescription().equals(searchstring))) {
                        screen.items.add(item);
                    }
                }
                // Both branches rebuild the rows, so a search with no matches leaves the table
                // showing an empty list.
                if (screen.items.size() == 0) {
                    screen.items = new ArrayList<CommoditiesItem>();
                    (new LoadListTask(screen)).execute(screen.items);
                } else {
                    (new LoadListTask(screen)).execute(screen.items);
                }

                // The cache key is the untrimmed text, so "dal" and "dal " are stored separately.
                if (key.length() > "".length()) {
                    // Each search builds a new items list, so stored lists are not changed by
                    // later searches.
                    screen.stockByKey.put(key, screen.items);
                } else if (key.length() < "".length()) {
                    screen.stockByKey.remove("");
                }
            } else {
                // Reached for empty or whitespace-only text, which shows the full commodity list
                // again.
                if (screen.commodities == null) {
                    screen.commodities = new ArrayList<CommoditiesItem>();
                    (new LoadListTask(screen)).execute(screen.commodities);
                } else {
                    (new LoadListTask(screen)).execute(screen.commodities);
                }
            }
            // execute returns at once, so code 2 is sent while LoadListTask may still be building
            // the rows.
            message = Message.obtain(screen.workHandler, 2, "");
            screen.workHandler.sendMessage(message);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
    }

    @Override
    public final void afterTextChanged(Editable arg0) {
    }
}
