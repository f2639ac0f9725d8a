/*
 * Binds ReturnRecord items to rows of the monthly_target_ce layout, each showing the record's
 * note, its weight and an input box. Rows are recycled through a RowViewHolder kept in the view's
 * tag, and each input box carries its row's record in its own tag. The box shows the amount held
 * in screen.valuesByKey for the record's description, so a value reappears after scrolling as long
 * as the map holds it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.ReturnRecord;

import java.util.List;

final class CategoryTargetAdapter extends ArrayAdapter {
    private List items;
    final AdjustAllSalesTargetCategoryWise screen;

    public CategoryTargetAdapter(AdjustAllSalesTargetCategoryWise adjustallsalestargetcategorywise, Context context,
            List list) {
        super(context, R.layout.monthly_target_ce, list);
        screen = adjustallsalestargetcategorywise;
        items = list;
    }

    public final View getView(final int position,
    		View view,final ViewGroup parent) {
        // A QuantityTextWatcher is attached only when a row is first inflated; a recycled row
        // keeps the watcher it already has.
        if (view == null) {
            LayoutInflater layoutinflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutinflater.inflate(R.layout.monthly_target_ce, null);
            RowViewHolder monthlycestockviewholder = new RowViewHolder(screen, (byte)0);
            monthlycestockviewholder.labelView = (TextView)view.findViewById(R.id.label);
            monthlycestockviewholder.valueView = (TextView)view.findViewById(R.id.value);
            monthlycestockviewholder.valueView1 = (EditText)view.findViewById(R.id.inp_qty);
            TextWatcher textwatcher = new QuantityTextWatcher(this, monthlycestockviewholder);
            monthlycestockviewholder.valueView1.addTextChangedListener(textwatcher);
            monthlycestockviewholder.valueView1.setTag(items.get(position));
            view.setTag(monthlycestockviewholder);
        } else {
            RowViewHolder monthlycestockviewholder1 = (RowViewHolder)view.getTag();
            // The tag has to move to the new position here, or the reused input would still point
            // at the record it showed before.
            monthlycestockviewholder1.valueView1.setTag(items.get(position));
        }
        RowViewHolder monthlycestockviewholder2 = (RowViewHolder)view.getTag();
        monthlycestockviewholder2.labelView.setText(((ReturnRecord) items.get(position)).getNote());
        monthlycestockviewholder2.valueView.setText(new StringBuilder(String.valueOf(((ReturnRecord)items.get(position)).getWeight())).toString());
        // This runs after the tag is set because setText notifies the attached watcher, which then
        // sees this row's record. For example, description C1 with 250.0 stored under C1 shows
        // 250.0. Without an entry the box is blanked, so a recycled row drops its old text.
        if (screen.valuesByKey.containsKey(((ReturnRecord) items.get(position)).getDescription())) {
        	monthlycestockviewholder2.valueView1.setText((new StringBuilder()).append(screen.valuesByKey.get(((ReturnRecord) items.get(position)).getDescription())).toString());
        } else{
        	monthlycestockviewholder2.valueView1.setText("");
        }
        return view;
    }
}
