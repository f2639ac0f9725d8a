/*
 * Shows the stock_option list under the StockCommoditiesByCategories title and hands the picked
 * index to StockModeItemListener, which reloads the items.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.view.View;

final class StockModeClickListener
	implements android.view.View.OnClickListener {

	final StockCommoditiesByCategories owner;
	
	private StockModeClickListener(StockCommoditiesByCategories categories){
	super();
	owner = categories;
	
	}
	
	/**
	 * The byte is ignored; this overload only exposes the private constructor to the package.
	 */
	StockModeClickListener(StockCommoditiesByCategories categories, byte unused){
	this(categories);
	}
	
	public final void onClick(View v) {
	AlertDialog.Builder builder = new AlertDialog.Builder(owner);
	              
	builder.setTitle(owner.getTitle().toString());
	              
	builder.setItems(owner.getResources().getStringArray(R.array.stock_option), 
	new StockModeItemListener
	(this));
	  
	builder.show();
	
	}
	
}
