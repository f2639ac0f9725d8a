/*
 * Array adapter that renders one stock row per commodity for StockCommodityList, showing name,
 * in-stock volume and average purchase price. The list view recycles rows, so every call rewrites
 * the shown texts on whatever view it receives.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class CommodityStockAdapter2 extends ArrayAdapter
{

	public CommodityStockAdapter2(StockCommodityList stockcommoditylist, Context context, int i, List list1)
	{
		super(context, i, list1);
		list = stockcommoditylist;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		// position holds the index of the most recently bound row, not a stable selection.
		position = i;
		// A new row is inflated only when the list view offers none to reuse.
		if(view == null){
			LayoutInflater layoutinflater = (LayoutInflater)list.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = ((LayoutInflater) (layoutinflater)).inflate(R.layout.commoditystockrowlayout, null);
		}
		TextView textview = (TextView)view.findViewById(R.id.StockCommodityName);
		TextView textview1 = (TextView)view.findViewById(R.id.StockCommodityStock);
		TextView textview2 = (TextView)view.findViewById(R.id.StockCommodityStockPositionOrdinal);
		TextView textview3 = (TextView)view.findViewById(R.id.StockCommodityAveragePrice);
		
		// All four fields are forced visible on every bind.
		textview.setVisibility(View.VISIBLE);
		textview1.setVisibility(View.VISIBLE);
		textview2.setVisibility(View.VISIBLE);
		textview3.setVisibility(View.VISIBLE);

		try{
			CommoditiesItem commoditiesitems = (CommoditiesItem)getItem(position);
			textview.setText((new StringBuilder()).append("").append(commoditiesitems.getCategoryName()).toString());
			
			//Stock
			ReceiptPrinter.roundToConfiguredPlaces(commoditiesitems.getVolume());
			// Volume is rounded to the configured decimal places before it is shown.
			textview1.setText((new StringBuilder()).append("In Stock : ").append(ReceiptPrinter.roundToConfiguredPlaces(commoditiesitems.getVolume())).toString());
			
			//Average Purchase Price
			ReceiptPrinter.getInstance();
			// The figure labelled as average purchase price comes from the item's discount field,
			// formatted as currency for this screen.
			textview3.setText((new StringBuilder()).append("Avg Purchase Price: ").append(ReceiptPrinter.formatCurrency(list, commoditiesitems.getDiscount())).toString());
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}

		return view;
	}

	final StockCommodityList list;
	int position;
}
