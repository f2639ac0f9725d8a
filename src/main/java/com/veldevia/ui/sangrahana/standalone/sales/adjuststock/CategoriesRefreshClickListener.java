/*
 * Click handler that asks StockCommoditiesByCategories to finish with its result.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class CategoriesRefreshClickListener implements android.view.View.OnClickListener {
	
    final StockCommoditiesByCategories categories;
    
    private CategoriesRefreshClickListener(StockCommoditiesByCategories activity) {
        super();
        this.categories = activity;
    }
    
    /**
     * The byte argument is unused; this constructor only forwards to the private one that stores
     * the screen.
     */
    CategoriesRefreshClickListener(StockCommoditiesByCategories stockcommoditiesbycategories, byte ignored) {
        this(stockcommoditiesbycategories);
    }
    
    public final void onClick(View view) {
    	categories.finishWithResult();
    }

}
