/*
 * Finishes the DatewiseAircelDetails activity when the view this listener is attached to is
 * clicked, which closes that screen.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

final class AircelDatewiseCloseListener implements View.OnClickListener {
	
	final DatewiseAircelDetails details;
	
	private AircelDatewiseCloseListener(
		final DatewiseAircelDetails details
	) {
		this.details = details;
	}

	/**
	 * The byte argument is never read; this constructor only forwards details to the private one.
	 */
	AircelDatewiseCloseListener(
		final DatewiseAircelDetails details,
		final byte unused
	) {
		this(details);
	}

	public final void onClick(View v) {
		details.finish();
	}
}
