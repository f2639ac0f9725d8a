/*
 * Renders each CommoditiesItem of a StockCommoditiesByCategories list as a row with its category
 * name, its volume and its discount value formatted as an average stock price. The activity serves
 * both as the inflater source and as the context for amount formatting.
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

final class CommodityAdapter
	extends ArrayAdapter
{
	
	final StockCommoditiesByCategories categories;
	
	public CommodityAdapter(StockCommoditiesByCategories categories, Context context, int resId, List items)
	{
	super(context, resId, items);
	this.categories = categories;
	
	}
	
	/**
	 * Inflates its own row layout only when no recycled view is given, not the resId passed to the
	 * constructor.
	 */
	public final View getView(int position, View convertView, ViewGroup parent)
	{
	
	// Check if an existing view is being reused, otherwise inflate the view
		
		if(convertView == null)
		{
		 LayoutInflater vi = (LayoutInflater)categories.getSystemService(categories.LAYOUT_INFLATER_SERVICE);
			        
		 convertView = vi.inflate(R.layout.category_simple_list_item_2, null);
		}
	
		TextView tv1 = (TextView)convertView.findViewById(R.id.text1);       
		TextView lineUSPTv =
		(TextView) convertView.findViewById(R.id.lineUSPText);
		TextView tv3 = (TextView)convertView.findViewById(R.id.text2);
		TextView tv4 = (TextView)convertView.findViewById(R.id.commoditiesCount);
		        
		// show all row views
		tv1.setVisibility(View.VISIBLE);
		lineUSPTv.setVisibility(View.VISIBLE);
		tv3.setVisibility(View.VISIBLE);
		tv4.setVisibility(View.VISIBLE);
		
		// Any failure is swallowed silently; the row keeps the text it already had, which on a
		// recycled row belongs to another item.
		try
		{
		CommoditiesItem selectedCommodity = (CommoditiesItem)
		getItem(position);
	               
		// Concatenating with an empty string turns a null name into the text null.
		tv1.setText("" + selectedCommodity.getCategoryName());
		        
		tv3.setText("In Stock : " + selectedCommodity.getVolume());
	                 	
		ReceiptPrinter.getInstance();
		
		tv4.setText("Avg Stock Price: " +
		ReceiptPrinter.formatAmount(categories, selectedCommodity.getDiscount()));
	          		                                 	
		} catch (Exception e) {
		}
	               
		return convertView;
	
	}
}
