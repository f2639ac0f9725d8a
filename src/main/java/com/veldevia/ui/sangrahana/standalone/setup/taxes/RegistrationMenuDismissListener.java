/*
 * Cancel button of the per-registration menu dialog. It dismisses the menu and takes no other
 * action.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;

final class RegistrationMenuDismissListener implements DialogInterface.OnClickListener {

	final TaxRegistrationLongClickListener owner;
	
	RegistrationMenuDismissListener(TaxRegistrationLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
		
	}
	
}
