/*
 * Dismisses the tax scheme options dialog when its Cancel button is pressed.
 * TaxSchemesOptionsClickListener attaches it as that dialog's negative button.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;

final class OptionsCancelListener implements
		android.content.DialogInterface.OnClickListener {

	OptionsCancelListener(TaxSchemesOptionsClickListener listener) {
		super();
		owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}

	final TaxSchemesOptionsClickListener owner;
}
