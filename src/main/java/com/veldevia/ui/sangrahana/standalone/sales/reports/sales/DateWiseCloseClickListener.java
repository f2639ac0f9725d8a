/*
 * Click listener holding a DateWiseSales screen, whose finish returns to the activity beneath it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.view.View;

/**
 * Closes the DateWiseSales screen when the view is clicked.
 */
final class DateWiseCloseClickListener implements View.OnClickListener {
	final DateWiseSales sales;

	@Override
	public final void onClick(final View view) {
		this.sales.finish();
	}

	private DateWiseCloseClickListener(final DateWiseSales sales) {
		super();

		this.sales = sales;
	}

	/**
	 * Callers in the package reach the private constructor only through this one; the byte is
	 * ignored.
	 */
	DateWiseCloseClickListener(final DateWiseSales sales, final byte ignored) {
		this(sales);
	}
}
