/*
 * Negative-button handler for the PDF settings exit dialog: it cancels the dialog and leaves the
 * settings screen open.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class BackConfirmNoListener implements DialogInterface.OnClickListener {
	
	final BackConfirmListener owner;
	
	BackConfirmNoListener(final BackConfirmListener owner) {
		
		this.owner = owner;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		
		dialog.cancel();
	}
}
