/*
 * Dialog button listener that closes its dialog by cancelling it, which also fires any cancel
 * listener set on that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class BillDialogCancelListener implements DialogInterface.OnClickListener {

	BillDialogCancelListener(

			final TransactionActionListener handler) {

		super();
		this.handler = handler;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}

	final TransactionActionListener handler;
}
