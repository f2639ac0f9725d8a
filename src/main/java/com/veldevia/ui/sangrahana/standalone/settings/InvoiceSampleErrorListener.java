/*
 * OK-button handler for the invoice-sample error dialog built by InvoiceSampleHandler; it does
 * nothing, so the dialog closes with its default button behaviour.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class InvoiceSampleErrorListener implements DialogInterface.OnClickListener {

	final InvoiceSampleHandler owner;

	InvoiceSampleErrorListener(final InvoiceSampleHandler owner) {

		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {

		// Stub method for error dialog.
	}
}
