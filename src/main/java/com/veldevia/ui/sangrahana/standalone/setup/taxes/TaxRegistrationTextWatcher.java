/*
 * After each edit of the field it watches, copies that field's whole text into displayNameInput on
 * TaxRegistrationAddScreen. The before-change and on-change callbacks do nothing.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.text.Editable;

final class TaxRegistrationTextWatcher implements
		android.text.TextWatcher {

	TaxRegistrationTextWatcher(TaxRegistrationAddScreen taxregistrationaddscreen) {
		super();
		owner = taxregistrationaddscreen;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// afterTextChanged runs once per change, so each keystroke replaces the display name with
		// the full current text.
		owner.displayNameInput.setText(editable.toString());
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i,
			int j, int k) {
	}

	final TaxRegistrationAddScreen owner;
}
