package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
 * Backs the adjust-all price list. Each row shows a commodity name and four numeric fields, and
 * each field gets its own watcher built around the row's holder.
 */
final class AdjustAllCommodityPriceAdapter extends ArrayAdapter {

	private final ArrayList items;
	/**
	 * The three binding flags are true only while getView writes item values into a row, and false
	 * at all other times.
	 */
	boolean bindingStock = false;
	boolean bindingSalesPrice = false;
	boolean bindingMarkUp = false;
	final AdjustAllCommodityPriceScreen screen;

	public AdjustAllCommodityPriceAdapter(AdjustAllCommodityPriceScreen screen, Context context,
											int resId, ArrayList items) {
		super(context, resId, items);
		this.screen = screen;
		this.items = items;
	}

	public final View getView(final int position, View convertView,
		                                    ViewGroup parent) {		    	
		ScreenViewHolder viewHolder;
		
		// We need to get the best view (re-used if possible) and then
	        // retrieve its corresponding ViewHolder, which optimizes lookup efficiency
		
		if (convertView == null) {  
		    // Inflate the view since it does not exist
	            LayoutInflater vi =
	                (LayoutInflater) screen.getSystemService(screen.LAYOUT_INFLATER_SERVICE);
	            // Inflating with a null parent means the row's root layout params are not resolved
	            // against the list.
	            convertView = vi.inflate(R.layout.adjust_all_price_listview_row, null);
	            
	            // Create and save off the holder in the tag so we get quick access to inner
		    // fields
		    // must be done only during creation
		    viewHolder = new ScreenViewHolder(screen, (byte) 0);
		    viewHolder.nameView = (TextView) convertView.findViewById(R.id.text1);
		    viewHolder.valueView = (TextView) convertView.findViewById(R.id.priorityValueView);
		    viewHolder.markupInput = (EditText) convertView.findViewById(R.id.markupInput);
		    viewHolder.amountInput = (EditText) convertView.findViewById(R.id.amountInput);
		    viewHolder.priceInput = (EditText) convertView.findViewById(R.id.priceInput);
		    
		    LinearLayout marginPriceView = 
		    (LinearLayout) convertView.findViewById(R.id.MarginPriceInputGroup);
		    
		    // hide the margin price inputs unless the setting is enabled
		    ReceiptPrinter.getInstance();
		    // A missing or non-"true" setting value parses as false, so the margin price group
		    // stays hidden unless the setting is exactly "true", ignoring case.
		    if(!Boolean.parseBoolean(ReceiptPrinter.getSetting(screen, 8478)))
		    {
		    	marginPriceView.setVisibility(View.GONE);
		    }
		    
		    // tag each input with its list item
		    viewHolder.valueView.setTag(items.get(position));
		    viewHolder.markupInput.setTag(items.get(position));
		    viewHolder.amountInput.setTag(items.get(position));
		    viewHolder.priceInput.setTag(items.get(position));
		    
		    // listen for changes on each input
		    viewHolder.valueView.addTextChangedListener(new PriceChangeWatcher(AdjustAllCommodityPriceAdapter.this, viewHolder));
		    viewHolder.markupInput.addTextChangedListener(new UnitPriceWatcher(AdjustAllCommodityPriceAdapter.this, viewHolder));
		    viewHolder.amountInput.addTextChangedListener(new SellingPriceWatcher(AdjustAllCommodityPriceAdapter.this, viewHolder));
		    viewHolder.priceInput.addTextChangedListener(new MarginPriceWatcher(AdjustAllCommodityPriceAdapter.this, viewHolder));
		    
		    // Cache the viewHolder object inside the fresh view
                    convertView.setTag(viewHolder);
		    	    
	        } else {
		    // View already exists, retag the inputs with the current list item
		    ((ScreenViewHolder) convertView.getTag()).valueView.setTag(items.get(position));
		    ((ScreenViewHolder) convertView.getTag()).markupInput.setTag(items.get(position));	   
		    ((ScreenViewHolder) convertView.getTag()).amountInput.setTag(items.get(position));
		    ((ScreenViewHolder) convertView.getTag()).priceInput.setTag(items.get(position));
	        }
	        
	        // get view holder
	        viewHolder = (ScreenViewHolder) convertView.getTag();
	        	        
	        items.get(position);
		
		// set all binding flags
		bindingStock = true;
		bindingSalesPrice = true;
		bindingMarkUp = true;
		
		// bind the item's values to the row
		viewHolder.nameView.setText(((CommoditiesItem)
		items.get(position)).getCategoryName());
		ReceiptPrinter.getInstance();
		// The displayed fields map to the item as follows: valueView shows getDiscount,
		// markupInput shows getMarkup, amountInput shows getWeight and priceInput shows
		// getCommission. Each value is rounded to the configured places.
		viewHolder.valueView.setText(new StringBuilder(
		String.valueOf(ReceiptPrinter.roundToConfiguredPlaces(((CommoditiesItem)
		items.get(position)).getDiscount()))).toString());
		ReceiptPrinter.getInstance();
		viewHolder.markupInput.setText(new StringBuilder(
		String.valueOf(ReceiptPrinter.roundToConfiguredPlaces(((CommoditiesItem)
		items.get(position)).getMarkup()))).toString());
		ReceiptPrinter.getInstance();
		viewHolder.amountInput.setText(new StringBuilder(
		String.valueOf(ReceiptPrinter.roundToConfiguredPlaces(((CommoditiesItem)
		items.get(position)).getWeight()))).toString());
		ReceiptPrinter.getInstance();
		viewHolder.priceInput.setText(new StringBuilder(
		String.valueOf(ReceiptPrinter.roundToConfiguredPlaces(((CommoditiesItem)
		items.get(position)).getCommission()))).toString());
		
		// finished binding
		bindingStock = false;
		bindingSalesPrice = false;
		bindingMarkUp = false;
            
		return convertView;
	}
}
