/*
 * Binds each date-wise sales entry to a row_bill row in the DateWiseSales list. It reuses rows the
 * list hands back and inflates a new one only when none is given. Two string resources decide
 * whether cost, sales amount and margin appear. The date, quantity and subcategory come from the
 * entry's barcode, length and subcategory fields.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class DateWiseReportAdapter extends ArrayAdapter<ProductInfo2> {
	final DateWiseSales sales;

	@Override
	public final View getView(final int position, final View item, final ViewGroup parent) {
		View bulkRow = item;
		// A null item means there is no recycled row to reuse, so a new row is inflated.
		if (bulkRow == null) {
			final LayoutInflater inflater = (LayoutInflater)this.sales.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			bulkRow = inflater.inflate(R.layout.row_bill, null);
		}

		ProductInfo2 entry = null;
		try {
			// An exception from getItem is swallowed and leaves entry null.
			entry = this.getItem(position);
		} catch (final Exception ignore) {}
		final TextView posView = (TextView) bulkRow.findViewById(R.id.txtPosition);
		final TextView priceView = (TextView) bulkRow.findViewById(R.id.BillProduct_txtPrice);
		final TextView dateView = (TextView) bulkRow.findViewById(R.id.BillProduct_txtDate);
		final TextView categoryView = (TextView) bulkRow.findViewById(R.id.BillProduct_txtCategory);
		final TextView wPriceView = (TextView) bulkRow.findViewById(R.id.BillProduct_txtWPrice);
		final TextView rPriceView = (TextView) bulkRow.findViewById(R.id.BillProduct_txtRPrice);
		final TextView mPriceView = (TextView) bulkRow.findViewById(R.id.BillProduct_txtMPrice);

		// The price lines appear only when resource PM_52 is "1" and PM_17 is "0". Both are fixed
		// resources, so every row takes the same branch.
		if (this.sales.getApplication().getString(R.string.PM_52).equals("1") 
				&& this.sales.getApplication().getString(R.string.PM_17).equals("0")) {
			wPriceView.setVisibility(View.VISIBLE);
			rPriceView.setVisibility(View.VISIBLE);
			mPriceView.setVisibility(View.VISIBLE);
			wPriceView.setText("Cost: " + ReceiptPrinter.getInstance().
					formatCurrency(this.sales, entry.getWholesalePrice()));
			rPriceView.setText("Sales Amt: " + 
					ReceiptPrinter.getInstance().formatCurrency(this.sales,
					entry.getRetailPrice()));
			// Margin is retail minus wholesale, for example 150 − 100 gives 50, formatted as
			// currency.
			mPriceView.setText("Margin: " + 
					ReceiptPrinter.getInstance().formatCurrency(this.sales,
							entry.getRetailPrice() - entry.getWholesalePrice()));
		}

		posView.setVisibility(View.VISIBLE);
		priceView.setVisibility(View.VISIBLE);
		// The date view is shown only when the filter has at least one disabled group.
		if (this.sales.filterData.getDisabledGroups().length > 0)
			dateView.setVisibility(View.VISIBLE);
		categoryView.setText(entry.getSubcategory());
		priceView.setText("Sales Qty: " + entry.getLength());
		// The barcode field carries the row's date text, the same value DateWiseItemClickListener
		// parses when a row is picked.
		posView.setText(entry.getBarcode());

		return bulkRow;
	}

	public DateWiseReportAdapter(final DateWiseSales sales, final Context context, 
			final List<ProductInfo2> list) {
		// The layout given to the superclass is not the one used for rows, because getView
		// inflates row_bill itself.
		super(context, R.layout.order_confirm_row, list);

		this.sales = sales;
	}
}
