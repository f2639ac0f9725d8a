/*
 * Opens the options menu for the TaxSchemes screen: an alert dialog titled with the screen's
 * title, listing the entries of a string array resource, with a Cancel button. A chosen item goes
 * to TaxSchemesOptionsDialogListener and Cancel to OptionsCancelListener. Both receive this
 * listener and reach the screen through its owner.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.view.View;

final class TaxSchemesOptionsClickListener implements
		android.view.View.OnClickListener {

	TaxSchemesOptionsClickListener(TaxSchemes taxschemes) {
		super();
		owner = taxschemes;
	}

	TaxSchemesOptionsClickListener(TaxSchemes taxschemes, byte unused) {
		this(taxschemes);
	}

	@Override
	public final void onClick(View view) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				owner);
		String items[] = owner.getResources().getStringArray(
				0x7f08002a);
		builder.setTitle(owner.getTitle());
		builder.setItems(items, new TaxSchemesOptionsDialogListener( this));
		builder.setNegativeButton("Cancel",
				new OptionsCancelListener( this));
		builder.show();
	}

	final TaxSchemes owner;

}
