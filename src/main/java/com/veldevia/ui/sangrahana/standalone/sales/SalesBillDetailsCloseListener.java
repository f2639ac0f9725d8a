/*
 * Finishes the bill details screen on click without setting a result. The byte-taking constructor
 * ignores its argument and delegates to the one-argument constructor.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;

final class SalesBillDetailsCloseListener implements View.OnClickListener {
	final SalesBillDetails details;

	SalesBillDetailsCloseListener(final SalesBillDetails details) {
		this.details = details;
	}

	SalesBillDetailsCloseListener(final SalesBillDetails details, final byte ignored) {
		this(details);
	}

	@Override
	public final void onClick(final View view) {
		details.finish();
	}
}
