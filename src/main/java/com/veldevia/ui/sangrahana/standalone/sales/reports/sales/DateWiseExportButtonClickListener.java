/*
 * Shows a list of report options from the others_items_2 array when the date-wise export button is
 * pressed. Picking an item is handled by OptionCheckListener, and Cancel by MinusClickListener.
 * Both listeners get this object so they can reach the DateWiseSales screen through its sales
 * field.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.view.View;

final class DateWiseExportButtonClickListener implements View.OnClickListener {
	final DateWiseSales sales;

	@Override
	public final void onClick(final View view) {
		final String[] reportOptions = this.sales.getResources().getStringArray(R.array.others_items_2);

		final AlertDialog.Builder builder = new AlertDialog.Builder(this.sales);
		builder.setTitle("Reports");
		// The item index passed to OptionCheckListener is the position in the others_items_2
		// array.
		builder.setItems(reportOptions, new OptionCheckListener(this));
		builder.setNegativeButton("Cancel", new MinusClickListener(this));
		builder.show();
	}

	private DateWiseExportButtonClickListener(final DateWiseSales sales) {
		super();

		this.sales = sales;
	}

	/**
	 * The byte argument is ignored and only forwards to the private constructor.
	 */
	DateWiseExportButtonClickListener(final DateWiseSales sales, final byte ignored) {
		this(sales);
	}
}
