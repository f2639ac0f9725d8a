/*
 * Handles the OK button of the export-result dialog built by AirtelDatewiseMoveReportTask; the
 * body is empty, so a click only lets the dialog close.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class AirtelDatewiseMoveDialogListener implements DialogInterface.OnClickListener {
 
 	final AirtelDatewiseMoveReportTask owner;
 	
 	AirtelDatewiseMoveDialogListener(final AirtelDatewiseMoveReportTask owner) {
 		this.owner = owner;
 	}
 	
	public final void onClick(DialogInterface dialog, int which) {
	}
}
