/*
 * Finishes the DatewiseAirtelDetails activity when the view this listener is attached to is
 * clicked, which closes that screen.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

final class AirtelDatewiseCloseListener implements View.OnClickListener {
	
	final DatewiseAirtelDetails details;
	
	private AirtelDatewiseCloseListener(
		final DatewiseAirtelDetails details
	) {
		this.details = details;
	}

	/**
	 * The byte argument is never read; this constructor only forwards details to the private one.
	 */
	AirtelDatewiseCloseListener(
		final DatewiseAirtelDetails details,
		final byte unused
	) {
		this(details);
	}

	public final void onClick(View v) {
		details.finish();
	}
}
