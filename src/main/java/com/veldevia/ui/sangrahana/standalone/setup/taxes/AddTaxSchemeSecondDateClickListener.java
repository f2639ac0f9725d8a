/*
 * Opens the activity's dialog with id 1 when the second date control on AddTaxScheme is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.view.View;

final class AddTaxSchemeSecondDateClickListener implements
		View.OnClickListener {

	AddTaxSchemeSecondDateClickListener(AddTaxScheme addtaxscheme) {
		super();
		owner = addtaxscheme;
	}

	@Override
	public final void onClick(View view) {
		owner.showDialog(1);
	}

	final AddTaxScheme owner;
}
