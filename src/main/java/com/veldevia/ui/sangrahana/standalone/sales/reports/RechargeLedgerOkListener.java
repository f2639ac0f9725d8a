/*
 * Acts as the OK button of the ledger Export message and just cancels that dialog; the stored task
 * is not read.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class RechargeLedgerOkListener implements DialogInterface.OnClickListener {
	final RechargeLedgerExportTask task;

	RechargeLedgerOkListener(final RechargeLedgerExportTask task) {
		this.task = task;
	}

	@Override
	final public void onClick(final DialogInterface dialog,
			final int which) {
		dialog.cancel();
	}
}
