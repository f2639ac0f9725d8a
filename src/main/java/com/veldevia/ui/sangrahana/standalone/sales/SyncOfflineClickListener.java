/*
 * Asks for confirmation before an offline sync from SalesCashTransactions. The Yes answer is
 * handled by SyncOfflineConfirmListener and the No answer by SyncOfflineCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener for offline sync
 */
final class SyncOfflineClickListener implements View.OnClickListener {

	SyncOfflineClickListener(

			final SalesCashTransactions transactions) {

		super();
		this.transactions = transactions;
	}

	@Override
	public void onClick(final View view) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(transactions);
		// Not cancelable, so back or an outside touch cannot close it; one of the two buttons must
		// be pressed.
		builder.setMessage("Do you want to sync offline(s) ?").setCancelable(false).setPositiveButton("Yes", new SyncOfflineConfirmListener(this)).setNegativeButton("No", new SyncOfflineCancelListener(this));
		builder.create().show();
	}

	final SalesCashTransactions transactions;
}
