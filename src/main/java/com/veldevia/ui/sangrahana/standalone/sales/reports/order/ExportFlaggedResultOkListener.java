/*
 * Receives the OK press on the flagged export's completion dialog; onClick is empty, so the press
 * only closes the dialog, as alert dialog buttons do by default.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class ExportFlaggedResultOkListener implements DialogInterface.OnClickListener {

	final ExportOrdersFlaggedTask task;
	ExportFlaggedResultOkListener(ExportOrdersFlaggedTask task){
		this.task = task;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
	}
}
