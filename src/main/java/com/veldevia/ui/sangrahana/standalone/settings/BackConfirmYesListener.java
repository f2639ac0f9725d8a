/*
 * Positive-button handler for the PDF settings exit dialog: it finishes the screen reached through
 * the owning BackConfirmListener and saves nothing first.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class BackConfirmYesListener implements DialogInterface.OnClickListener {
	
	final BackConfirmListener owner;
	
	BackConfirmYesListener(final BackConfirmListener owner) {
		
		this.owner = owner;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		
		owner.screen.finish();
	}
}
