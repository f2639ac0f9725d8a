/*
 * OK-button handler for the order-sample error dialog built by OrderSampleHandler; it does
 * nothing, so the dialog closes with its default button behaviour.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class OrderSampleErrorListener implements DialogInterface.OnClickListener {

	final OrderSampleHandler owner;

	OrderSampleErrorListener(final OrderSampleHandler owner) {

		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {

		// Stub method for error dialog.
	}
}
