/*
 * Handles a choice in the drill-down dialog for one category. It clones the screen's filter,
 * narrows the clone to that category alone, clears the all-categories flag and opens the report
 * screen for the chosen group, passing the clone as the FILTER_DATA extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.CatagoryItem;

/*package*/ final class CategoryItemClickListener implements DialogInterface.OnClickListener
{
	private final CatagoryItem item;
	final CategoryWiseSales sales;
	
	CategoryItemClickListener(CategoryWiseSales sale, CatagoryItem item)
	{
		this.sales = sale;
		this.item = item;
	}
	
	public final void onClick(DialogInterface dialog, int index)
	{
		FilterData newFilterData = null;
		try {
			newFilterData = (FilterData) sales.filterData.clone();
			newFilterData.clearCategories();
			newFilterData.addCategory(item);
			newFilterData.setCategoryAll(false);
		} catch (CloneNotSupportedException e){
			e.printStackTrace();
		}
		
		// The clicked position is looked up in the disabled-groups array, and the code found there
		// picks the screen: 0 dates, 1 clients, 2 categories, 3 commodities; any other code opens
		// nothing.
		switch (sales.filterData.getDisabledGroups()[index])
		{
			case 0:
				sales.startActivity(new Intent(sales, DateWiseSales.class)
				.putExtra("FILTER_DATA", newFilterData));
				break;

			case 1:
				sales.startActivity(new Intent(sales, ClientWiseSales.class)
				.putExtra("FILTER_DATA", newFilterData));
				break;

			case 2:
				sales.startActivity(new Intent(sales, CategoryWiseSales.class)
				.putExtra("FILTER_DATA", newFilterData));
				break;

			case 3:
				sales.startActivity(new Intent(sales, CommodityWiseSales.class)
				.putExtra("FILTER_DATA", newFilterData));
				break;
		}
	}
}
