/*
 * Positive "Yes" listener for the offline-sync prompt. It starts the Sangrahana activity with an
 * offline-sync flag for a result.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.Sangrahana;

final class SyncOfflineConfirmListener implements DialogInterface.OnClickListener {

	SyncOfflineConfirmListener(

			final SyncOfflineClickListener listener) {

		super();

		this.listener = listener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// offline intent
		final Intent intent = new Intent(listener.transactions, Sangrahana.class);
		// The boolean extra ISOFFLINESYNC set to true marks this launch, and the result returns
		// with request code 10.
		intent.putExtra("ISOFFLINESYNC", true);
		listener.transactions.startActivityForResult(intent, 10);
	}

	final SyncOfflineClickListener listener;
}
