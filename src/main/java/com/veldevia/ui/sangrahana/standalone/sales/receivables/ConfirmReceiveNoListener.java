/*
 * Handles the No choice of a receive confirmation: its click handler runs no code, so no further
 * step starts, and it only keeps its ConfirmReceiveClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class ConfirmReceiveNoListener implements android.content.DialogInterface.OnClickListener {

	final ConfirmReceiveClickListener listener;

	public final void onClick(DialogInterface anInterface, int which) {
	}

	ConfirmReceiveNoListener(final ConfirmReceiveClickListener clickListener) {

		listener = clickListener;
	}
}
