/*
 * Filters the priority screen's list as the search text changes. It sends two handler messages
 * around the work: what 0 with a loading text first and what 2 with an empty string last. It scans
 * the screen's full items list and installs a new PriorityRowAdapter over the matches, or over the
 * full list when the query is blank. It caches each nonempty query's match list in itemsByQuery,
 * and it shares items, pendingItems, adapter, selectedIndex and itemsByQuery with the screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class SearchTextWatcher2 implements TextWatcher {
    final PriorityPositionTableEditScreen screen;

    private SearchTextWatcher2(PriorityPositionTableEditScreen screen) {
        this.screen = screen;
        return;
    }

    SearchTextWatcher2(PriorityPositionTableEditScreen screen, byte unused) {
        this(screen);
        return;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Until items is loaded nothing happens, not even the loading message.
        if (this.screen.items != null) {
            Message loadingMessage = Message.obtain(this.screen.handler, 0, "Loading,Please Wait...");
            this.screen.handler.sendMessage(loadingMessage);
            String text = s.toString();
            String query = s.toString();
            // Text made only of whitespace counts as blank, so "  " shows the full list.
            if (query.trim().length() > 0) {
                // pendingItems starts as a new list on each keystroke, since cached results keep earlier lists.
                this.screen.pendingItems = new ArrayList();
                int index = 0;
                // The settings are read again for each item that did not match by name.
                while (index < this.screen.items.size()) {
                    CommoditiesItem item = ((CommoditiesItem) this.screen.items.get(index));
                    // Match by name, or by exact code when the matching setting is enabled
                    boolean matches = item.getCategoryName().toLowerCase().contains(query.toLowerCase());
                    if (!matches) {
                        ReceiptPrinter.getInstance();
                        matches = Boolean.parseBoolean(ReceiptPrinter.getSetting(this.screen, 12551))
                                && item.getImageUrl().equals(query);
                    }
                    if (!matches) {
                        ReceiptPrinter.getInstance();
                        matches = Boolean.parseBoolean(ReceiptPrinter.getSetting(this.screen, 12552))
                                && item.getLongDescription().equals(query);
                    }
                    if (matches) {
                        this.screen.pendingItems.add(item);
                    }
                    index++;
                }
                // With no matches the list gets an empty adapter and selectedIndex keeps its old
                // value; with matches, the selection goes back to the first row.
                if (this.screen.pendingItems.size() == 0) {
                    this.screen.pendingItems = new ArrayList();
                    this.screen.adapter = new PriorityRowAdapter(this.screen, this.screen, this.screen.pendingItems);
                    this.screen.setListAdapter(this.screen.adapter);
                } else {
                    this.screen.adapter = new PriorityRowAdapter(this.screen, this.screen, this.screen.pendingItems);
                    this.screen.setListAdapter(this.screen.adapter);
                    this.screen.selectedIndex = 0;
                }
                // Any nonempty text is cached, and the key is the raw text, spaces included.
                if (text.length() > "".length()) {
                    this.screen.itemsByQuery.put(text, this.screen.pendingItems);
                } else {
                    if (text.length() < "".length()) {
                        this.screen.itemsByQuery.remove("");
                    }
                }
            } else {
                if (this.screen.items == null) {
                    this.screen.items = new ArrayList();
                    this.screen.adapter = new PriorityRowAdapter(this.screen, this.screen, this.screen.items);
                    this.screen.setListAdapter(this.screen.adapter);
                } else {
                    // A blank query restores the full list and sets the selection back to the
                    // first row.
                    this.screen.adapter = new PriorityRowAdapter(this.screen, this.screen, this.screen.items);
                    this.screen.setListAdapter(this.screen.adapter);
                    this.screen.selectedIndex = 0;
                }
            }
            // Sent after the new adapter is set, so the handler gets message 0 before message 2
            // for each change.
            Message doneMessage = Message.obtain(this.screen.handler, 2, "");
            this.screen.handler.sendMessage(doneMessage);
        }
        return;
    }
}
