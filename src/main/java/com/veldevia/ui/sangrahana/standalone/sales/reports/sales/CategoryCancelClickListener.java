/*
 * Negative-button listener tied to a CategoryWiseSales screen; a click leaves that screen's filter
 * and list as they were.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

/**
 * Button handler that only dismisses its dialog.
 */
final class CategoryCancelClickListener implements DialogInterface.OnClickListener {
	final CategoryWiseSales sales;

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

	CategoryCancelClickListener(final CategoryWiseSales sales) {
		super();

		this.sales = sales;
	}
}
