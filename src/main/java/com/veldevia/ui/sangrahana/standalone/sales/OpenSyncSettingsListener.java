/*
 * Opens the Sangrahana screen with the ISOFFLINESYNC extra set to true, started for a result under
 * request code 10 from the screen held by the sync confirm listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.Sangrahana;

final class OpenSyncSettingsListener implements
		DialogInterface.OnClickListener {
	final SyncConfirmClickListener holder;

	OpenSyncSettingsListener(SyncConfirmClickListener holder) {
		this.holder = holder;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		Intent sangrahanaIntent = new Intent(holder.transactions,
				Sangrahana.class);
		sangrahanaIntent.putExtra("ISOFFLINESYNC", true);
		holder.transactions.startActivityForResult(sangrahanaIntent, 10);
	}
}
