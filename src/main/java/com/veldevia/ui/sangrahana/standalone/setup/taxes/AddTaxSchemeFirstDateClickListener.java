/*
 * Opens the activity's dialog with id 0 when the first date control on AddTaxScheme is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.view.View;

final class AddTaxSchemeFirstDateClickListener implements
		View.OnClickListener {

	AddTaxSchemeFirstDateClickListener(AddTaxScheme addtaxscheme) {
		super();
		owner = addtaxscheme;
	}

	@Override
	public final void onClick(View view) {
		owner.showDialog(0);
	}

	final AddTaxScheme owner;
}
