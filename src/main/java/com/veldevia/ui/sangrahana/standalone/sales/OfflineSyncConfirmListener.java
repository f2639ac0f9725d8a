/*
 * On Yes in the offline-sync prompt, starts Sangrahana for a result with the ISOFFLINESYNC extra
 * set to true. Its result returns to ChequeTransactions under request code 10.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.Sangrahana;

final class OfflineSyncConfirmListener implements
		DialogInterface.OnClickListener {

	final OfflineSyncClickListener parent;

	OfflineSyncConfirmListener(OfflineSyncClickListener eventListener) {
		parent = eventListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		Intent intent = new Intent(parent.transactions, Sangrahana.class);
		intent.putExtra("ISOFFLINESYNC", true);
		parent.transactions.startActivityForResult(intent, 10);
	}
}
