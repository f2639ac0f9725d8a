package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

/**
 * Closes the failure alert. The form stays open with the button enabled again.
 */
final class RegisterResultDismissListener implements DialogInterface.OnClickListener {
	final RegisterResultHandler owner;
	
	RegisterResultDismissListener(RegisterResultHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
    	dialog.cancel(); 			    	
	}
}
