package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.view.View;

/**
 * listener responsible for closing the details view when user taps on close action
 *
 */
final class CloseClickListener implements View.OnClickListener {

	/** holds a reference to details view to which this listener belongs*/
	final TaxRegistrationDetails details;
	
	CloseClickListener(TaxRegistrationDetails taxRegistrationDetails) {
		this.details = taxRegistrationDetails;
	}

	/**
	 * The byte argument is ignored; this only delegates.
	 */
	CloseClickListener(TaxRegistrationDetails taxRegistrationDetails, byte unused) {
		this(taxRegistrationDetails);
	}

	@Override
	public final void onClick(View v) {
		// Closes the detail screen without setting a result.
		details.finish();
	}

}
