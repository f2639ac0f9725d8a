/*
 * Closes the commodity details screen when the attached view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class CloseOrderingClickListener implements android.view.View.OnClickListener {
	final CommodityDetailsWhileOrdering ordering;

	private CloseOrderingClickListener(CommodityDetailsWhileOrdering ordering) {
		this.ordering = ordering;
	}

	/**
	 * The byte argument is ignored; this constructor only lets package code reach the private one.
	 */
	CloseOrderingClickListener(CommodityDetailsWhileOrdering ordering, byte unused) {
		this(ordering);
	}

	public final void onClick(View v) {
		ordering.finish();
	}
}
