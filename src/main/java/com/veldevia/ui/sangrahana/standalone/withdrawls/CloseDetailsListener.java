/*
 * Finishes the ReceiptDetails activity when the view it is attached to is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.view.View;

final class CloseDetailsListener implements
		android.view.View.OnClickListener {
	final ReceiptDetails details;

	private CloseDetailsListener(ReceiptDetails details) {
		this.details = details;
	}

	/**
	 * The byte argument is ignored and only selects this package-visible constructor over the
	 * private one.
	 */
	CloseDetailsListener(ReceiptDetails details, byte b) {
		this(details);
	}

	@Override
	public final void onClick(View view) {
		details.finish();
	}
}
