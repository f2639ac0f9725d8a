/*
 * Opens the activity's dialog with id 1 when the second date control on EditTaxScheme is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.view.View;

final class EditTaxSchemeSecondDateClickListener implements
		android.view.View.OnClickListener {

	EditTaxSchemeSecondDateClickListener(EditTaxScheme edittaxscheme) {
		super();
		owner = edittaxscheme;
	}

	@Override
	public final void onClick(View view) {
		owner.showDialog(1);
	}

	final EditTaxScheme owner;
}
