/*
 * Cancel button of a registration long-press dialog. It only dismisses the dialog, leaving the
 * list and records unchanged.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;

final class RegistrationListDismissListener implements DialogInterface.OnClickListener {

	final TaxRegistrationLongClickListener owner;
	
	RegistrationListDismissListener(TaxRegistrationLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
		
	}
	
}
