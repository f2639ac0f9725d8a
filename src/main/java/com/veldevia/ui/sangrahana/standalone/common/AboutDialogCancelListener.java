/*
 * Dialog button handler that cancels its dialog and then re-enables button4 on the options screen,
 * which it reaches through the optionsScreen field of its AboutDialogClickListener owner.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.DialogInterface;

final class AboutDialogCancelListener implements DialogInterface.OnClickListener {

	final AboutDialogClickListener owner;

	AboutDialogCancelListener(
			final AboutDialogClickListener ownerRef) {

		this.owner = ownerRef;
	}

	public final void onClick(
			final DialogInterface dialog,
			final int id) {

		dialog.cancel();
		this.owner.optionsScreen.button4.setEnabled(true);
	}
}
