/*
 * Supplies the rows of the priority list, one per CommoditiesItem, and caches a view holder on
 * each row view. Each bind writes the item's one-based index, category name, tax group, name and
 * any pending priority from the screen's priorityUpdates map. The row's text watcher then writes
 * edits back into that map.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;

import java.util.ArrayList;

final class PriorityRowAdapter extends ArrayAdapter {
    /**
     * The list shown; the same list object is given to the ArrayAdapter superclass.
     */
    private final ArrayList items;
    final PriorityPositionTableEditScreen screen;

    public PriorityRowAdapter(PriorityPositionTableEditScreen screen, Context context, ArrayList items) {
        // The layout resource given here is also inflated in getView, which builds the rows itself
        // instead of using the superclass's view.
        super(context, 2130903190, items);
        this.screen = screen;
        this.items = items;
        return;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows are inflated once and get a holder and one watcher; recycled rows reuse both
        // and only get a new tag.
        if (convertView == null) {
            LayoutInflater inflater = ((LayoutInflater) this.screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            convertView = inflater.inflate(2130903190, null);
            PriorityRowHolder newHolder = new PriorityRowHolder(this.screen, (byte) 0);
            newHolder.indexView = ((TextView) convertView.findViewById(2131493034));
            newHolder.nameView = ((TextView) convertView.findViewById(2131492955));
            newHolder.priceView = ((TextView) convertView.findViewById(2131494155));
            newHolder.priorityEdit = ((EditText) convertView.findViewById(2131494156));
            newHolder.codeView = ((TextView) convertView.findViewById(2131492964));
            // Attached only when the row is created, so each row view keeps one watcher however
            // often it is recycled.
            newHolder.priorityEdit.addTextChangedListener(new PrioritiesEditTextWatcher(this, newHolder));
            // The tag tells the watcher which item the field now belongs to. It is set before the
            // text below, so the write the watcher makes goes to the right item.
            newHolder.priorityEdit.setTag(this.items.get(position));
            convertView.setTag(newHolder);
        } else {
            PriorityRowHolder recycledHolder = ((PriorityRowHolder) convertView.getTag());
            recycledHolder.priorityEdit.setTag(this.items.get(position));
        }
        PriorityRowHolder holder = ((PriorityRowHolder) convertView.getTag());
        // Numbering shown to the user is one-based: position 0 shows 1.
        holder.indexView.setText(String.valueOf((position + 1)));
        holder.nameView.setText(((CommoditiesItem) this.items.get(position)).getCategoryName());
        StringBuilder priceText = new StringBuilder();
        holder.priceView.setText(priceText.append(((CommoditiesItem) this.items.get(position)).getTaxGroup()).toString());
        StringBuilder codeText = new StringBuilder();
        holder.codeView.setText(codeText.append(((CommoditiesItem) this.items.get(position)).getName()).toString());
        // An item with a pending entry of 5 shows "5"; any other item gets an empty field. Either
        // setText fires the watcher, which stores 5 again or, for the empty text, finds no key to
        // remove.
        if (this.screen.priorityUpdates.containsKey(((CommoditiesItem) this.items.get(position)).getName())) {
            StringBuilder priorityText = new StringBuilder();
            holder.priorityEdit.setText(priorityText.append(String.valueOf((Object) this.screen.priorityUpdates.get(((CommoditiesItem) this.items.get(position)).getName()))).toString());
        } else {
            holder.priorityEdit.setText("");
        }
        return convertView;
    }
}
