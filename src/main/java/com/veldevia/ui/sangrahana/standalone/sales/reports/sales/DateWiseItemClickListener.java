/*
 * Opens a drill-down report for one date row of the date-wise sales list. It copies the screen's
 * filter, narrows the copy to that row's day, and starts the report screen that the
 * disabled-groups entry at the chosen index selects.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DateWiseItemClickListener implements DialogInterface.OnClickListener {
	final DateWiseSales sales;
	private final ProductInfo2 product;

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		FilterData data = null;
		try {
			// Cloning keeps the current screen's filter unchanged while the copy is narrowed.
			data = (FilterData) this.sales.filterData.clone();
			// Narrow the copied filter to the selected row's day
			data.setFromDate(ReceiptPrinter.getInstance().startOfDayMillis(
					ReceiptPrinter.getInstance().parseDate(this.product.getBarcode())));
			// The row's barcode holds its date text. Parsing it for both ends gives the range from
			// the start of that day to the end of that day, and setDateAll(false) makes the range
			// apply.
			data.setToDate(ReceiptPrinter.getInstance().endOfDayMillis(
					ReceiptPrinter.getInstance().parseDate(this.product.getBarcode())));
			data.setDateAll(false);
		} catch (final CloneNotSupportedException e) {
			// If cloning fails, data stays null and that null is what goes into the FILTER_DATA
			// extra below.
			e.printStackTrace();
		}

		// which is the chosen dialog item, so the disabled-groups array must have at least as many
		// entries as the dialog has items. Values 0 to 3 pick the date, client, category or
		// commodity screen; any other value opens nothing.
		switch (this.sales.filterData.getDisabledGroups()[which]) {
			case 0:
				this.sales.startActivity(new Intent(this.sales, DateWiseSales.class)
					.putExtra("FILTER_DATA", data));
				return;
			case 1:
				this.sales.startActivity(new Intent(this.sales, ClientWiseSales.class)
					.putExtra("FILTER_DATA", data));
				return;
			case 2:
				this.sales.startActivity(new Intent(this.sales, CategoryWiseSales.class)
					.putExtra("FILTER_DATA", data));
				return;
			case 3:
				this.sales.startActivity(new Intent(this.sales, CommodityWiseSales.class)
					.putExtra("FILTER_DATA", data));
				return;
			default:
				return;
		}
	}

	DateWiseItemClickListener(final DateWiseSales sales, final ProductInfo2 product) {
		super();

		this.sales = sales;
		this.product = product;
	}
}
