/*
 * Handles the OK button of the export-result dialog built by AircelDatewiseListReportTask; the
 * body is empty, so a click only lets the dialog close.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class AircelDatewiseListDialogListener implements DialogInterface.OnClickListener {
 
 	final AircelDatewiseListReportTask owner;
 	
 	AircelDatewiseListDialogListener(final AircelDatewiseListReportTask owner) {
 		this.owner = owner;
 	}
 	
	public final void onClick(DialogInterface dialog, int which) {
	}
}
