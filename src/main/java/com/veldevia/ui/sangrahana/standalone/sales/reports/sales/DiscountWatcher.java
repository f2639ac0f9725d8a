/*
 * OK-button handler holding a DateWiseSalesExportTask. onClick returns without action, and the
 * alert closes itself after the click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class DiscountWatcher implements DialogInterface.OnClickListener {
	final DateWiseSalesExportTask owner;

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		return;
	}

	DiscountWatcher(final DateWiseSalesExportTask owner) {
		super();

		this.owner = owner;
	}
}
