/*
 * OK-button handler for the export result dialog that only cancels it; the task reference it holds
 * is not read.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ExportDoneListener implements DialogInterface.OnClickListener {
	final ExportStockTask2	task;
	
	ExportDoneListener(final ExportStockTask2 exportStockTask2) {
		super();
		this.task = exportStockTask2;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
