/*
 * Acts as the OK button of the ledger Mail message and only cancels that dialog; its stored task
 * reference is unused here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class RechargeLedgerOkListenerAlt implements
		DialogInterface.OnClickListener {
	final RechargeLedgerExportTask task;

	RechargeLedgerOkListenerAlt(final RechargeLedgerExportTask task) {
		this.task = task;
	}

	@Override
	final public void onClick(final DialogInterface dialog,
			final int which) {
		dialog.cancel();
	}
}
