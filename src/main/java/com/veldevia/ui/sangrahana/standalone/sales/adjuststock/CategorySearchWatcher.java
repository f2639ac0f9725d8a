/*
 * Filters the StockCategories list as the user types. A non-blank query rebuilds promoCategories
 * from the entries of categories whose supplier contains the query, ignoring case; a blank query
 * shows the full list again. Each change installs a new CategoryAdapter as the list adapter.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;

import java.util.ArrayList;

final class CategorySearchWatcher
	implements TextWatcher
{

	final StockCategories categories;
	
	private CategorySearchWatcher(StockCategories categories)
	{
	super();
	this.categories = categories;
	
	}
	
	CategorySearchWatcher(StockCategories categories, byte unused)
	{
	this(categories);
	
	}
	
	public final void onTextChanged(CharSequence s,
	int start, int before, int count)
	{
	
	String searchText;
	
		// Typing before categories has been loaded changes nothing.
		if(categories.categories != null)
		{
		searchText = s.toString();
			
		// Only this check trims, so the untrimmed text is what gets matched: the query " ri" is
		// non-blank and matches "Red rice" but not "Brick", while "  " alone restores the full
		// list.
		if(searchText.trim().length() > 0)
		{
		// The filtered list is cleared and refilled in place for each keystroke.
		categories.promoCategories.clear();
		  
		for(int i = 0; i < categories.categories.size(); ++i )
		{
		CommoditiesItem le = (CommoditiesItem) categories.categories.get(i);
		 
		if(le.getSupplier().
		toLowerCase().contains(searchText.toLowerCase()))
		categories.promoCategories.add(le);
	
		}
		// With no match, a fresh empty list replaces promoCategories and an empty adapter is
		// shown.
		if(categories.promoCategories.size() == 0)
		{
		categories.promoCategories = new ArrayList();
		categories.adapter = new CategoryAdapter(categories, categories,
		2130903232, categories.promoCategories);
		categories.setListAdapter(categories.adapter);
		}
		else
		{
		categories.adapter = new CategoryAdapter(categories, categories,
		2130903232, categories.promoCategories);
		categories.setListAdapter(categories.adapter);
		}
	
		}
		else
		{
		if(categories.categories == null)
		{
		categories.promoCategories = new ArrayList();
		categories.adapter = new CategoryAdapter(categories, categories,
		2130903232, categories.promoCategories);
		categories.setListAdapter(categories.adapter);
		}
		else
		{
		categories.adapter = new CategoryAdapter(categories, categories,
		2130903232, categories.categories);
		categories.setListAdapter(categories.adapter);
		}
	
		}
	
		}
	}
	public final void afterTextChanged(Editable s)
	{
		
	}
	public final void beforeTextChanged(CharSequence s,
	int start, int count, int after)
	{
		
	}
	
	
}
