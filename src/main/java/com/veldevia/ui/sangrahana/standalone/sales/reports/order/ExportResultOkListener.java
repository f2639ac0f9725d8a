/*
 * Receives the OK press on the with-result export's completion dialog; onClick is empty, so the
 * press only closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class ExportResultOkListener implements DialogInterface.OnClickListener {

	final ExportOrdersWithResultTask task;
	ExportResultOkListener(ExportOrdersWithResultTask task){
		this.task = task;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
	}
}
