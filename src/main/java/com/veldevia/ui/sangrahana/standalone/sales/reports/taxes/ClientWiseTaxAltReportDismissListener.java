/*
 * Handles the OK button of the dialog shown after ClientWiseTaxAltReportTask finishes; it does
 * nothing itself, since an alert dialog closes on a button press.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class ClientWiseTaxAltReportDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final ClientWiseTaxAltReportTask owner;

	ClientWiseTaxAltReportDismissListener(
			ClientWiseTaxAltReportTask aClientWiseTaxAltReportTask) {
		super();
		owner = aClientWiseTaxAltReportTask;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
	}
}
