/*
 * Asks whether to sync offline data on ChequeTransactions, with OfflineSyncConfirmListener on Yes
 * and DialogCancelListener on No.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.view.View;

final class OfflineSyncClickListener implements View.OnClickListener {

	final ChequeTransactions transactions;

	OfflineSyncClickListener(ChequeTransactions chequeTransactions) {
		transactions = chequeTransactions;
	}

	@Override
	public final void onClick(View v) {
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				transactions);
		// Not cancelable, so back or an outside touch cannot close it and one of the two buttons
		// must be chosen.
		alertDialog.setMessage("Do you want to sync offline(s) ?")
				.setCancelable(false)
				.setPositiveButton("Yes", new OfflineSyncConfirmListener(this))
				.setNegativeButton("No", new DialogCancelListener(this));
		final AlertDialog alert = alertDialog.create();

		alert.show();
	}
}
