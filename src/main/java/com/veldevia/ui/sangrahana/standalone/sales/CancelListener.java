/*
 * Button handler that closes its dialog with cancel(), which first runs any cancel listener set on
 * the dialog and then dismisses it.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class CancelListener implements
		android.content.DialogInterface.OnClickListener {
	AllSalesTransactions transactions;

	CancelListener(final AllSalesTransactions transactions) {
		this.transactions = transactions;
	}

	public final void onClick(final DialogInterface dialog,
			final int which) {
		dialog.cancel();
	}
}
