/*
 * Builds each row of the TaxSchemes list from a TradeRecord. It reuses or inflates the row view,
 * picks an icon by comparing the record's validity range with today, and fills in the name and
 * percentage. The created time is read as the start of validity and the updated time as the end,
 * matching how the add and edit tasks store them.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.TradeRecord;

import java.util.ArrayList;

final class TaxSchemeListAdapter extends ArrayAdapter {

	public TaxSchemeListAdapter(TaxSchemes taxschemes,
			Context context, ArrayList arraylist) {
		super(context, 0x7f030072, arraylist);
		owner = taxschemes;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		View row;
		row = view;
		// A null view means there is no row to recycle, so a new one is inflated; otherwise the
		// old row is refilled.
		if (row == null)
			row = ((LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					0x7f030072, null);
		TradeRecord traderecord = (TradeRecord) getItem(i);
		// A null item returns the row unchanged, so a recycled row keeps its old contents.
		if (traderecord != null) {
			long now;
			ImageButton imagebutton = (ImageButton) row
					.findViewById(0x7f0c005a);
			now = System.currentTimeMillis();
			// Three cases, checked in order: a range starting after today ends gets the first
			// icon; one that ended before today began gets the second; one covering today gets the
			// third. Example: a scheme starting tomorrow takes the first branch.
			if (traderecord.getCreatedTime() > com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
					.getInstance().endOfDayMillis(now))
				imagebutton.setImageDrawable(owner.getResources()
						.getDrawable(0x7f020019));
			else if (traderecord.getUpdatedTime() < com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
					.getInstance().startOfDayMillis(now)) {
				imagebutton.setImageDrawable(owner.getResources()
						.getDrawable(0x7f02001a));
			} else {
				imagebutton.setImageDrawable(owner.getResources()
						.getDrawable(0x7f02000d));
			}
			TextView nameText = (TextView) row.findViewById(0x7f0c009b);
			// A recycled row may have these views hidden.
			nameText.setVisibility(View.VISIBLE);
			nameText.setText(traderecord.getLabel());
			((TextView) row.findViewById(0x7f0c0162)).setVisibility(View.VISIBLE);
			TextView percentText = (TextView) row.findViewById(0x7f0c009d);
			percentText.setVisibility(View.VISIBLE);
			// Example: an amount of 12.5 is shown as "% : 12.5".
			percentText.setText((new StringBuilder("% : ")).append(traderecord
					.getAmount()).toString());
		}
		return row;

	}

	final TaxSchemes owner;
}
