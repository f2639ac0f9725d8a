/*
 * OK-button handler for the full report task's success dialog. Its body is empty, so a tap does
 * nothing beyond the button's own dismissal of the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class DocomoFullReportOkListener implements DialogInterface.OnClickListener {

	final DocomoFullReportTask task;

	DocomoFullReportOkListener(DocomoFullReportTask task) {
		this.task = task;
	}
	
	@Override public final void onClick(DialogInterface dialog, int which) {
		
	}
}
