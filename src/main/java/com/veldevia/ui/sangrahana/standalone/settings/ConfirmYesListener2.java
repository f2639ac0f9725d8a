/*
 * Positive-button handler for the exit confirmation dialog; it reaches the settings screen through
 * its owning ExitConfirmClickListener and finishes it without saving.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class ConfirmYesListener2 implements DialogInterface.OnClickListener {

	final ExitConfirmClickListener owner;

	ConfirmYesListener2(final ExitConfirmClickListener newOwner) {
		this.owner = newOwner;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		this.owner.settingsScreen.finish();
	}
}
