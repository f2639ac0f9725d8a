/*
 * OK listener for a dialog built by ViewTaxReportTask; it does nothing, and the dialog closes on
 * the press.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final ViewTaxReportTask owner;

	EmptyDialogClickListener(ViewTaxReportTask aViewTaxReportTask) {
		super();
		owner = aViewTaxReportTask;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
	}
}
