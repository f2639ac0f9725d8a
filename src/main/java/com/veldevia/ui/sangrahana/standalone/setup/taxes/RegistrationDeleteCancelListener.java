/*
 * No button of the single-registration delete confirmation. It cancels the dialog, so the record
 * is kept.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;

final class RegistrationDeleteCancelListener implements DialogInterface.OnClickListener {

	final RegistrationMenuClickListener parent;
	
	RegistrationDeleteCancelListener(RegistrationMenuClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		dialog.cancel();
		
	}
	
}
