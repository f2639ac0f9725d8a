package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.Intent;
import android.view.View;

/**
 * Listener responsible for navigating to edit screen
 * when user taps the edit button in detail screen
 *
 */
final class EditClickListener implements View.OnClickListener {

	/** holds a reference to details view to which this listener belongs*/
	final TaxRegistrationDetails details;
	
	EditClickListener(TaxRegistrationDetails taxRegistrationDetails) {
		this.details = taxRegistrationDetails;
	}

	/**
	 * The byte argument is ignored; this only delegates to the private constructor.
	 */
	EditClickListener(TaxRegistrationDetails taxRegistrationDetails, byte unused) {
		this(taxRegistrationDetails);
	}

	@Override
	public final void onClick(View v) {
		// open tax registration edit screen
		Intent intt = new Intent(details, TaxRegistrationEdit.class);
		// Passes the detail screen's regId to the edit screen under the key "ID".
		intt.putExtra("ID", details.regId);
		details.startActivity(intt);
	}

}
