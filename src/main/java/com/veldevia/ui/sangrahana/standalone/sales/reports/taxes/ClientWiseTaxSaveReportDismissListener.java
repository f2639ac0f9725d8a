/*
 * Handles OK on the alert shown by ClientWiseTaxSaveReportTask; it takes no action, as the alert
 * closes itself on a button press.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class ClientWiseTaxSaveReportDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final ClientWiseTaxSaveReportTask owner;

	ClientWiseTaxSaveReportDismissListener(
			ClientWiseTaxSaveReportTask aClientWiseTaxSaveReportTask) {
		super();
		owner = aClientWiseTaxSaveReportTask;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
	}
}
