/*
 * Handles the No choice of the receive confirmation built by ReceiveButtonListener; its click
 * handler runs no code, so nothing further happens.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class ReceiveNoListener implements android.content.DialogInterface.OnClickListener {

	final ReceiveButtonListener listener;

	public final void onClick(DialogInterface anInterface, int which) {
	}

	ReceiveNoListener(final ReceiveButtonListener buttonListener) {

		listener = buttonListener;
	}
}
