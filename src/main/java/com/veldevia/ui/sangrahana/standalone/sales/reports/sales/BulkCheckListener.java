package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.view.View;

/**
 * Closes the DateWiseSales screen when the view is clicked.
 */
final class BulkCheckListener implements View.OnClickListener {
	final DateWiseSales sales;

	@Override
	public final void onClick(final View view) {
		this.sales.finish();
	}

	private BulkCheckListener(final DateWiseSales sales) {
		super();

		this.sales = sales;
	}

	BulkCheckListener(final DateWiseSales sales, final byte ignored) {
		this(sales);
	}
}
