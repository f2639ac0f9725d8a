/*
 * Closes the AddTaxScheme screen without saving when its cancel control is clicked, by calling
 * finish on the owning activity.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.view.View;

final class AddTaxSchemeCancelClickListener implements
		android.view.View.OnClickListener {

	AddTaxSchemeCancelClickListener(AddTaxScheme addtaxscheme) {
		super();
		owner = addtaxscheme;
	}

	/**
	 * The byte argument is ignored and the call goes to the one-argument constructor.
	 */
	AddTaxSchemeCancelClickListener(AddTaxScheme addtaxscheme, byte unused) {
		this(addtaxscheme);
	}

	@Override
	public final void onClick(View view) {
		owner.finish();
	}

	final AddTaxScheme owner;
}
