/*
 * Cancel button of the add-options list dialog; it only dismisses that dialog and changes no
 * records.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;

final class RegistrationAddDismissListener implements DialogInterface.OnClickListener {

	final RegistrationAddClickListener parent;
	
	RegistrationAddDismissListener(RegistrationAddClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
		
	}
	
}
