/*
 * A dialog button listener whose click does nothing, so the dialog's own closing is the only
 * effect of pressing that button.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {

	final TaxRegistrations registrations;
	
	NoOpDialogListener(TaxRegistrations registrations) {
		this.registrations = registrations;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
			
	}
	
}
