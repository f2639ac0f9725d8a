/*
 * Negative "No" listener for the single-transaction delete prompt built by
 * TransactionLongClickListener; it only cancels the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class DeleteTransactionCancelListener implements DialogInterface.OnClickListener {

	DeleteTransactionCancelListener(

			final TransactionLongClickListener handler) {

		super();
		this.handler = handler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int id) {
		dialog.cancel();
	}

	final TransactionLongClickListener handler;
}
