/*
 * Closes the EditTaxScheme screen without saving when its cancel control is clicked, by calling
 * finish on the owning activity.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.view.View;

final class EditTaxSchemeCancelClickListener implements
		android.view.View.OnClickListener {

	EditTaxSchemeCancelClickListener(EditTaxScheme edittaxscheme) {
		super();
		owner = edittaxscheme;
	}

	/**
	 * The byte argument is ignored and the call goes to the one-argument constructor.
	 */
	EditTaxSchemeCancelClickListener(EditTaxScheme edittaxscheme, byte unused) {
		this(edittaxscheme);
	}

	@Override
	public final void onClick(View view) {
		owner.finish();
	}

	final EditTaxScheme owner;
}
