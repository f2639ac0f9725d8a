/*
 * Negative-button handler for the SMS menu's mail-resend prompt that just cancels the prompt and
 * sends nothing.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class ResendCancelListener implements DialogInterface.OnClickListener {
	final SmsMenuClickListener menuListener;

	ResendCancelListener(final SmsMenuClickListener clickListener) {
		this.menuListener = clickListener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// The stored SmsMenuClickListener is kept but not consulted here.
		dialog.cancel();

	}
}
