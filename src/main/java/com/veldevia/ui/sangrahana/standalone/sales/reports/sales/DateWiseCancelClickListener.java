/*
 * Negative-button listener tied to a DateWiseSales screen; a click leaves that screen's filter and
 * loaded rows as they were.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

/**
 * Button handler that only dismisses its dialog.
 */
final class DateWiseCancelClickListener implements DialogInterface.OnClickListener {
	final DateWiseSales sales;

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

	DateWiseCancelClickListener(final DateWiseSales sales) {
		super();

		this.sales = sales;
	}
}
