/*
 * Keeps the priority screen's priorityUpdates map in step with one row's priority field as the
 * user types. Entries are keyed by item name. The row's current item is read from the EditText tag
 * on each change, because PriorityRowAdapter retags the field when a row view is recycled.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;

final class PrioritiesEditTextWatcher implements TextWatcher {
    /**
     * Holder of the row whose priority field this watcher is attached to.
     */
    private final PriorityRowHolder holder;
    final PriorityRowAdapter adapter;

    PrioritiesEditTextWatcher(PriorityRowAdapter adapter, PriorityRowHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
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
        // PriorityRowAdapter sets this tag before it sets the field's text, so the change that
        // setText fires is written to the row's new item.
        CommoditiesItem item = (CommoditiesItem) this.holder.priorityEdit.getTag();
        // Empty text or a lone "." removes the entry. Any other text goes to Integer.parseInt;
        // non-integer text such as "1.5" also removes the entry.
        if ((s.toString().trim().equals("")) || (s.toString().trim().equals("."))) {
            if (this.adapter.screen.priorityUpdates.containsKey(item.getName())) {
                this.adapter.screen.priorityUpdates.remove(item.getName());
            }
        } else {
            int priority;
            try {
                // For example, "12" stores 12 under the item's name and also sets the item's stock
                // to 12; " 7 " is trimmed and stored as 7.
                priority = Integer.parseInt(s.toString().trim());
            } catch (NumberFormatException e) {
                this.adapter.screen.priorityUpdates.remove(item.getName());
                return;
            }
            this.adapter.screen.priorityUpdates.put(item.getName(), priority);
            item.setStock(priority);
            this.adapter.screen.priorityUpdates.put(item.getName(), priority);
        }
        return;
    }
}
