/*
 * Binds commodities to rows of the stock position list and reuses row views through a
 * CommodityRowHolder kept in each view's tag. A row shows its 1-based index and the item's
 * category name, volume and name. It also has an edit field whose text comes from the screen's
 * quantityChanges map, keyed by item name. The edit field is tagged with the row's current item on
 * every bind, so its QuantityInputWatcher records edits against whichever item a recycled row now
 * shows.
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

final class CommodityListAdapter extends ArrayAdapter {

	public CommodityListAdapter(StockPositionTableEditScreen screen, Context con,
			ArrayList items) {
		super(con, 2130903226, items);
		this.screen = screen;
		this.items = items;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(2130903226, null);
			
			CommodityRowHolder holder = new CommodityRowHolder(screen, (byte)0);

			holder.indexView = (TextView) v.findViewById(2131493034);
			holder.nameView = (TextView) v.findViewById(2131492955);
			holder.quantityView =(TextView) v.findViewById(2131492961);
			holder.priceEdit = (EditText) v.findViewById(2131493037);
			holder.codeView =(TextView) v.findViewById(2131492964);
			// The watcher is added only when a row is first inflated, so a recycled row keeps
			// exactly one watcher and does not gain one per bind.
			holder.priceEdit
					.addTextChangedListener(new QuantityInputWatcher(this, holder));
			holder.priceEdit.setTag(items.get(position));
			v.setTag(holder);
		} else {
			CommodityRowHolder holder2 = (CommodityRowHolder) v.getTag();
			// The retag must come before the setText calls below, because setText fires the
			// watcher, which reads this tag to decide which item to update.
			holder2.priceEdit.setTag(items.get(position));
		}
		CommodityRowHolder holder = (CommodityRowHolder) v.getTag();
		// Position 0 is shown as 1.
		holder.indexView.setText(""
				.concat(String.valueOf(position + 1)));
		holder.nameView.setText(((CommoditiesItem) items.get(position))
				.getCategoryName());
		holder.quantityView.setText(""
				.concat(String.valueOf(((CommoditiesItem) items
						.get(position)).getVolume())));
		holder.codeView.setText(""
				.concat(String.valueOf(((CommoditiesItem) items
						.get(position)).getName())));
		if (screen.quantityChanges
				.containsKey(((CommoditiesItem) items
						.get(position)).getName())) {
			holder.priceEdit.setText(""
					+ String.valueOf(screen.quantityChanges
							.get(((CommoditiesItem) items.get(position))
									.getName())));
		} else {
			// An item with no recorded change shows an empty field. The watcher treats empty text
			// as a removal, so no entry is added.
			holder.priceEdit.setText("");
		}

		return v;
	}

	final StockPositionTableEditScreen screen;
	private final ArrayList items;
}
