/*
 * No button of the delete-all confirmation. It cancels the dialog, so nothing is deleted and the
 * list stays as loaded.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;

final class RegistrationDeleteAllCancelListener implements DialogInterface.OnClickListener {

	final RegistrationAddOptionsListener parent;
	
	RegistrationDeleteAllCancelListener(RegistrationAddOptionsListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		dialog.cancel();
		
	}
	
}
