package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.view.View;

/**
 * the listener class responsible for taking necessary actions 
 * when user taps on cancel button in edit screen
 *
 */
final class CancelClickListener implements View.OnClickListener {

	/** holds a reference to activity in which this listener class is used */
	final TaxRegistrationEdit edit;
	
	CancelClickListener(TaxRegistrationEdit taxRegistrationEdit) {
		this.edit = taxRegistrationEdit;
	}

	/**
	 * The byte argument is ignored; this only delegates.
	 */
	CancelClickListener(TaxRegistrationEdit taxRegistrationEdit, byte unused) {
		this(taxRegistrationEdit);
	}

	@Override
	public final void onClick(View v) {
		// No result is set, so the caller receives RESULT_CANCELED by default.
		edit.finish();
	}

}
