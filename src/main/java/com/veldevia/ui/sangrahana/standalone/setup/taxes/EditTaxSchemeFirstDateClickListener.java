/*
 * Opens the activity's dialog with id 0 when the first date control on EditTaxScheme is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.view.View;

final class EditTaxSchemeFirstDateClickListener implements
		android.view.View.OnClickListener {

	EditTaxSchemeFirstDateClickListener(EditTaxScheme edittaxscheme) {
		super();
		owner = edittaxscheme;
	}

	@Override
	public final void onClick(View view) {
		owner.showDialog(0);
	}

	final EditTaxScheme owner;

}
