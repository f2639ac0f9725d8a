/*
 * Handles a choice in the drill-down dialog for one commodity. It clones the screen's filter,
 * limits the clone to that commodity, clears the all-commodities flag and starts the chosen report
 * screen with the clone as the FILTER_DATA extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.CommoditiesItem;

/*package*/ final class CommodityItemClickListener implements DialogInterface.OnClickListener
{
	private final CommoditiesItem item;
	final CommodityWiseSales sales;
	
	CommodityItemClickListener (CommodityWiseSales sale, CommoditiesItem item)
	{
		this.sales = sale;
		this.item = item;
	}

	public final void onClick(DialogInterface dialog, int index)
	{
		FilterData newFilterData = null;
		try {
			newFilterData = (FilterData) sales.filterData.clone();
			newFilterData.clearCommodities();
			newFilterData.addCommodity(item);
			newFilterData.setCommodityAll(false);
		} catch (CloneNotSupportedException e){
			e.printStackTrace();
		}
		
		// The clicked position is looked up in the disabled-groups array, and the code stored
		// there picks the screen: 0 dates, 1 clients, 2 categories, 3 commodities; other codes
		// start nothing.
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
