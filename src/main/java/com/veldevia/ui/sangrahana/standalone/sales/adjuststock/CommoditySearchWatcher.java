/*
 * Filters the category screen's commodity list as the user types and rebuilds the list adapter on
 * each change. The full list stays in items, while matches collect in pendingItems. Both fields
 * and the adapter belong to StockCommoditiesByCategories, and this watcher rewrites them directly.
 * Blank input restores the full list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class CommoditySearchWatcher implements TextWatcher {
 
    final StockCommoditiesByCategories categories;

    private CommoditySearchWatcher(StockCommoditiesByCategories activity) {
        super();
        this.categories = activity;
    }

    CommoditySearchWatcher(StockCommoditiesByCategories stockcommoditiesbycategories, byte ignored) {
        this(stockcommoditiesbycategories);
    }

    /**
     * Only onTextChanged acts; the other two callbacks are empty.
     */
    public final void afterTextChanged(Editable editable) {

    }

    public final void beforeTextChanged(CharSequence sequence,
            int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence sequnce,
            int start, int before, int count) {
        String text;

        // Without a loaded items list it only shows a toast and leaves the current adapter in
        // place.
        if(this.categories.items == null){
        	ReceiptPrinter.getInstance();
        	ReceiptPrinter.showShortToast(this.categories, "No Items Found.");
        }else{

	        text = sequnce.toString();
	
	        if (text.trim().length() > 0) {
	
	            // Matches are rebuilt from the full list on every change, so deleting characters
	            // widens the results again.
	            this.categories.pendingItems.clear();
	
	            // Matches keep the order they have in items.
	            for (int i = 0; i < this.categories.items.size(); i++) {
	                CommoditiesItem item = (CommoditiesItem) this.categories.items.get(i);
	                // match by name, else by barcode (12551) or SKU code (12552) when those searches are enabled
	                if (!item.getCategoryName().toLowerCase().contains(text.toLowerCase())) {
	                	ReceiptPrinter.getInstance();
	                	if (!Boolean.parseBoolean(ReceiptPrinter.getSetting(this.categories, 12551)) || !item.getImageUrl().equals(text)) {
	                		ReceiptPrinter.getInstance();
	                		if (!Boolean.parseBoolean(ReceiptPrinter.getSetting(this.categories, 12552)) || !item.getLongDescription().equals(text)) {
	                			continue;
	                		}
	                	}
	                }
	                this.categories.pendingItems.add(item);
	            }
	
	            // When nothing matches, an adapter is still bound, over a fresh empty list, so the
	            // screen shows nothing instead of the previous results.
	            if(this.categories.pendingItems.size()==0){
	            	ReceiptPrinter.getInstance();
	            	ReceiptPrinter.showShortToast(this.categories, "No Items Found.");
	            	this.categories.pendingItems = new  ArrayList<CommoditiesItem>();
                	this.categories.adapter = new CommodityAdapter(this.categories, this.categories,
	                        R.layout.commmodityrowlayout, this.categories.pendingItems);
	                this.categories.setListAdapter(this.categories.adapter);
	            }else{
	            	// Each change builds a new CommodityAdapter rather than notifying the old one.
	            	categories.adapter = new CommodityAdapter(categories, categories,
	            			R.layout.commmodityrowlayout, this.categories.pendingItems);
	            	categories.setListAdapter(this.categories.adapter);
	            }
	        } else {
	        	if(this.categories.items == null){
	        		ReceiptPrinter.getInstance();
	            	ReceiptPrinter.showShortToast(this.categories, "No Items Found.");
	            	this.categories.items = new  ArrayList<CommoditiesItem>();
	            	this.categories.adapter = new CommodityAdapter(this.categories, this.categories,
		                    R.layout.commmodityrowlayout, this.categories.items);
		            this.categories.setListAdapter(this.categories.adapter);
	            }else{
	            	// Blank or whitespace-only text rebinds the full items list.
	            	categories.adapter = new CommodityAdapter(categories, categories,
	            			R.layout.commmodityrowlayout, this.categories.items);
	                categories.setListAdapter(this.categories.adapter);
	            }
	        }
        }
    }
}
