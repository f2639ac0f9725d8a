/*
 * Closes the TaxRegistrationAddScreen without saving when its cancel control is clicked, by
 * calling finish on the owning activity.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.view.View;

final class TaxRegistrationCancelClickListener implements
		android.view.View.OnClickListener {

	TaxRegistrationCancelClickListener(TaxRegistrationAddScreen taxregistrationaddscreen) {
		super();
		owner = taxregistrationaddscreen;
	}

	/**
	 * The byte argument is ignored and the call goes to the one-argument constructor.
	 */
	TaxRegistrationCancelClickListener(TaxRegistrationAddScreen taxregistrationaddscreen, byte unused) {
		this(taxregistrationaddscreen);
	}

	@Override
	public final void onClick(View view) {
		owner.finish();
	}

	final TaxRegistrationAddScreen owner;

}
