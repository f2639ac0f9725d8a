/*
 * Filters the parent list activity's items into searchResults as the search text changes, then
 * rebinds the list to a new CommodityListAdapter. An item matches when its category name contains
 * the query, ignoring case. It also matches on exact equality with its image url when setting
 * 12551 is true, or with its long description when setting 12552 is true. Nothing happens while
 * items is null.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.os.Message;
import android.text.Editable;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.SimpleTextWatcher;

import java.util.ArrayList;

final class CommoditySearchWatcher extends SimpleTextWatcher {
		final CommoditiesByCatagories activity;
		CommoditySearchWatcher(CommoditiesByCatagories categories){
		super();
		activity = categories;
		}
		@Override
		public final void onTextEdited(Editable text){
		if(activity.items != null){
		// A message with what 0 carrying a loading text goes to the activity's handler before
		// filtering, and a message with what 2 follows after.
		Message msg = Message.obtain(activity.handler, 0, "Loading,Please Wait...");
        activity.handler.sendMessage(msg);
		String query = text.toString();
		// A query of only spaces shows the full items list. Otherwise the untrimmed text is
		// matched, so leading or trailing spaces take part in the match.
		if(query.trim().length() > 0){
		activity.searchResults.clear();
		for(int i = 0; i < activity.items.size(); i++){
		CommoditiesItem item = (CommoditiesItem)activity.items.get(i);
		if(item.getCategoryName().toLowerCase().contains(query.toLowerCase()) 
		|| (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12551)) && item.getImageUrl().equals(query))
		|| (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(activity, 12552)) && item.getLongDescription().equals(query))) activity.searchResults.add(item);
		}
		// Both branches install a new adapter; when nothing matches, the results list is first
		// replaced by a new empty one.
		if(activity.searchResults.size() == 0){
		activity.searchResults = new ArrayList();
		activity.adapter = new CommodityListAdapter(activity, activity, R.layout.catagory_row, activity.searchResults);
		activity.setListAdapter(activity.adapter);
		}else{
		activity.adapter = new CommodityListAdapter(activity, activity, R.layout.catagory_row, activity.searchResults);
		activity.setListAdapter(activity.adapter);
		}
		}else if(activity.items == null){
		activity.items = new ArrayList();
		activity.adapter = new CommodityListAdapter(activity, activity, R.layout.catagory_row, activity.items);
		activity.setListAdapter(activity.adapter);
		}else{
		activity.adapter = new CommodityListAdapter(activity, activity, R.layout.catagory_row, activity.items);
		activity.setListAdapter(activity.adapter);
		}	
		Message msg2 = Message.obtain(activity.handler, 2, "");
	    activity.handler.sendMessage(msg2);
        }
		}
		}
