/*
 * Does nothing when its dialog button is pressed; the alert dialog still closes, as its buttons do
 * by default. It keeps the TaxSchemes screen it was built with.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;

final class TaxSchemesEmptyDialogListener implements
		android.content.DialogInterface.OnClickListener {

	TaxSchemesEmptyDialogListener( TaxSchemes taxschemes)
	{
		super();
		owner = taxschemes;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
	}

	final TaxSchemes owner;
}
