/*
 * Supplies the rows of the commodity list screen. Each row shows the category name, name, price
 * per unit, first promotion and tax text of the CommoditiesItem at that position. The price,
 * promotion and tax values come from ReceiptPrinter lookups. Rows are recycled, so the visibility
 * of most fields is reset on every call before the text is filled in.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.List;

final class CommodityListAdapter extends ArrayAdapter
{

	final CommoditiesByCatagories screen;

	public CommodityListAdapter(
			CommoditiesByCatagories commoditiesbycatagories, Context context,
			int i, List list) {
		super(context, i, list);
		screen = commoditiesbycatagories;
	}

	/**
	 * Inflates a new row only when no recycled view is passed in. A recycled view keeps its old
	 * text in any field that this call does not overwrite.
	 */
	public final View getView(int i, View view, ViewGroup viewgroup) {
		if (view == null) {
			LayoutInflater layoutinflater = (LayoutInflater) screen
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutinflater.inflate(0x7f030076, null);
		}
		TextView textview = (TextView) view.findViewById(0x7f0c009b);
		TextView textview1 = (TextView) view.findViewById(0x7f0c0162);
		TextView textview2 = (TextView) view.findViewById(0x7f0c00a8);
		TextView textview3 = (TextView) view.findViewById(0x7f0c009d);
		TextView textview4 = (TextView) view.findViewById(0x7f0c00a0);
		TextView textview5 = (TextView) view.findViewById(0x7f0c00a1);
		// textview2 is not reset here.
		textview.setVisibility(View.VISIBLE);
		textview1.setVisibility(View.VISIBLE);
		textview3.setVisibility(View.VISIBLE);
		textview4.setVisibility(View.VISIBLE);
		textview5.setVisibility(View.VISIBLE);
		CommoditiesItem commoditiesitem;
		ArrayList arraylist;
		try {
			commoditiesitem = (CommoditiesItem) getItem(i);
			textview.setText((new StringBuilder()).append(
					commoditiesitem.getCategoryName()).toString());
			textview2.setText((new StringBuilder()).append(
					commoditiesitem.getName()).toString());
			// The price line formats the value returned by getWeight as currency, using the screen
			// as context.
			textview3.setText((new StringBuilder("Price/Unit: "))
					.append(ReceiptPrinter.getInstance().formatCurrency(screen, commoditiesitem.getWeight()))
					.toString());

			arraylist = ReceiptPrinter.getInstance().queryPromotionsByCommodity(
					commoditiesitem.getName());
			// Only the first promotion returned for the commodity's name is shown. A null or empty
			// result shows "Promo: None".
			textview4.setText((new StringBuilder("Promo: "))
					.append(arraylist != null && arraylist.size() > 0 ? ((ProductInfo) arraylist
							.get(0)).getItemName() : "None").toString());
			textview5.setText((new StringBuilder("Tax: ")).append(
					ReceiptPrinter.getInstance().formatWithPercent(commoditiesitem.getShortName(), 
							commoditiesitem.getMrp())).toString());
		} catch (Exception exception) {
			// Any exception while filling the row returns the view as filled so far, so one bad
			// item does not stop the list from drawing.
			return view;
		}
		
		return view;
	}
}
