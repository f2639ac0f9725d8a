/*
 * Handles the OK button of the export-result dialog built by AirtelDatewiseReportTask; the body is
 * empty, so a click only lets the dialog close.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class AirtelDatewiseReportDialogListener implements DialogInterface.OnClickListener {
 
 	final AirtelDatewiseReportTask owner;
 	
 	AirtelDatewiseReportDialogListener(final AirtelDatewiseReportTask owner) {
 		this.owner = owner;
 	}
 	
	public final void onClick(DialogInterface dialog, int which) {
	}
}
