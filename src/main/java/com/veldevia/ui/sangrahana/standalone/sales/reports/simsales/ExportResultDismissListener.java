/*
 * Closes the export result message by cancelling the dialog when its OK button is pressed. The
 * export task is stored at construction.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class ExportResultDismissListener implements DialogInterface.OnClickListener
{

	ExportResultDismissListener(TotalSalesExportTask totalsalesexporttask) {
		task = totalsalesexporttask;
	}
		
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
			
	final TotalSalesExportTask task;
}
