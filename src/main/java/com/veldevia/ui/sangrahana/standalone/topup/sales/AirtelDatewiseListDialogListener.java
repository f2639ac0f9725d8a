/*
 * Handles the OK button of the export-result dialog built by AirtelDatewiseListReportTask; the
 * body is empty, so a click only lets the dialog close.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class AirtelDatewiseListDialogListener implements DialogInterface.OnClickListener {
 
 	final AirtelDatewiseListReportTask owner;
 	
 	AirtelDatewiseListDialogListener(final AirtelDatewiseListReportTask owner) {
 		this.owner = owner;
 	}
 	
	public final void onClick(DialogInterface dialog, int which) {
	}
}
