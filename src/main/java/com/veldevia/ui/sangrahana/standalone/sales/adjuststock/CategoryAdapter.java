/*
 * Renders each CommoditiesItem of a StockCategories list as a row showing its supplier text and
 * its volume after the label "In Stock : ". Rows are inflated once and then reused by the list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.CommoditiesItem;

import java.util.List;

final class CategoryAdapter
	extends ArrayAdapter
{
	
	final StockCategories categories;
	
	public CategoryAdapter(StockCategories categories, Context context, int resId, List items)
	{
	super(context, resId, items);
	this.categories = categories;
	
	}
	
	/**
	 * Inflates only when the list passes no recycled view, and uses its own layout rather than the
	 * resId given to the constructor.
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
		       
		TextView tv2 = (TextView)convertView.findViewById(R.id.text2);
		       
		TextView lineUSPTv =
		(TextView) convertView.findViewById(R.id.lineUSPText);
		       
		// show all row views
		tv1.setVisibility(View.VISIBLE);
		tv2.setVisibility(View.VISIBLE);
		lineUSPTv.setVisibility(View.VISIBLE);
		       
		// Any exception while reading the item is printed and swallowed; the row is still returned
		// and keeps whatever text it already had.
		try {
		
		// Use object at current row position
		CommoditiesItem categoryObject = (CommoditiesItem)
		getItem(position);
	                        
		tv1.setText(categoryObject.getSupplier());
		
		tv2.setText("In Stock : " + categoryObject.getVolume());
			       
		} catch (Exception e) {
				       e.printStackTrace();
				}
	                
		return convertView;
	
	}
}
