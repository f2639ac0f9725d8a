/*
 * Calls finish on the BillsSummary screen it was built with when its view is clicked, closing that
 * summary screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

final class SummaryBackClickListener implements android.view.View.OnClickListener {

	final BillsSummary owner;

	public final void onClick(View view) {

		owner.finish();
	}

	private SummaryBackClickListener(final BillsSummary ds) {

		owner = ds;
	}

	SummaryBackClickListener(final BillsSummary ds, final byte marker) {

		this(ds);
	}
}
