/*
 * Clears the search field of StockCommoditiesByCategories; setting empty text notifies the field's
 * text watchers just as typing would.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class ClearSearchClickListener3
	implements android.view.View.OnClickListener {
	
	final StockCommoditiesByCategories owner;
	
	ClearSearchClickListener3(StockCommoditiesByCategories categories){
	super();
	owner = categories;
	
	}
	
	public final void onClick(View v) {
	
	owner.searchField.setText("");
	
	}

	
	
}
