/*
 * Negative-button handler for the exit confirmation dialog built by ExitConfirmClickListener; it
 * only cancels the dialog, so the settings screen stays open with its unsaved edits intact.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class ConfirmNoListener2 implements DialogInterface.OnClickListener {

	final ExitConfirmClickListener owner;

	ConfirmNoListener2(final ExitConfirmClickListener newOwner) {
		this.owner = newOwner;
	}
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		dialogInterface.cancel();
	}
}
