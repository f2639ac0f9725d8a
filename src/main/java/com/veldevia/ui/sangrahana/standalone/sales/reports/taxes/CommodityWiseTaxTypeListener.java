/*
 * Handles a pick in the commodity-wise tax dialog. It narrows a copy of the current filter to one
 * commodity and opens the report screen for the chosen level, passing that copy.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.CommoditiesItem;

final class CommodityWiseTaxTypeListener implements android.content.DialogInterface.OnClickListener {
	private final CommoditiesItem item;
	final CommodityWiseTax tax;

	CommodityWiseTaxTypeListener(CommodityWiseTax aCommodityWiseTax, CommoditiesItem aItem) {
		super();
		tax = aCommodityWiseTax;
		item = aItem;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		FilterData fData = null;
		try {
			// Cloning keeps the screen's own filterData unchanged. If clone or any later step
			// throws, fData may be null or only partly set, and it is still passed on below.
			fData = (FilterData) tax.filterData.clone();
			fData.clearCommodities();
			fData.addCommodity(item);
			fData.setAllCommodities(false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// which indexes the disabled-levels array, not the screen directly; for example with
		// levels {1, 2}, which 1 reads 2 and opens ClientWiseTax. Values other than 0 to 3 start
		// nothing.
		switch (tax.filterData.getDisabledLevels()[which]) {
		case 0:
			tax.startActivity(new Intent(tax, TaxesList.class).putExtra("FILTER_DATA", fData));
			break;
		case 1:
			tax.startActivity(new Intent(tax, MonthWiseTax.class).putExtra("FILTER_DATA", fData));
			break;
		case 2:
			tax.startActivity(new Intent(tax, ClientWiseTax.class).putExtra("FILTER_DATA", fData));
			break;
		case 3:
			tax.startActivity(new Intent(tax, CommodityWiseTax.class).putExtra("FILTER_DATA", fData));
			break;
		}
	}
}
