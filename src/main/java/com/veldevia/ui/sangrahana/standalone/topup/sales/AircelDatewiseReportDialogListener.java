/*
 * Handles the OK button of the export-result dialog built by AircelDatewiseReportTask; the body is
 * empty, so a click only lets the dialog close.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class AircelDatewiseReportDialogListener implements DialogInterface.OnClickListener {
 
 	final AircelDatewiseReportTask owner;
 	
 	AircelDatewiseReportDialogListener(final AircelDatewiseReportTask owner) {
 		this.owner = owner;
 	}
 	
	public final void onClick(DialogInterface dialog, int which) {
	}
}
