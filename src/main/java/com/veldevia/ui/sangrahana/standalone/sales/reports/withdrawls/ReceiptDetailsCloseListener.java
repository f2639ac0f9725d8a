/*
 * Closes the receipt details screen when the clicked view fires, by calling finish on the activity
 * it was built with.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.view.View;

final class ReceiptDetailsCloseListener implements View.OnClickListener {
	
	final ReceiptDetails details;

	ReceiptDetailsCloseListener(ReceiptDetails details) {
		this.details = details;
	}
	
	@Override
	// Handles close click action
	public final void onClick(View view) {
        details.finish();
	}
	
	/**
	 * Second constructor ignores the byte and delegates to the one-argument constructor.
	 */
	ReceiptDetailsCloseListener(ReceiptDetails details, byte unused) {
		this(details);
	}

}
