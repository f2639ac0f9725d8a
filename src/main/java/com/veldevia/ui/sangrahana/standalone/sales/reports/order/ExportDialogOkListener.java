package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

/**
 * Listener to OK action in Export
 * @see android.content.DialogInterface.OnClickListener
 */
final class ExportDialogOkListener implements DialogInterface.OnClickListener {
    
	ExportDialogOkListener(ExportOrderItemsTask orderItemsTask) {
		this.task = orderItemsTask;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// Only cancels the saved-to dialog. No further step follows an export once the user has
		// acknowledged it.
		dialog.cancel();

	}

	/**
	 * The task from which the dialog was created
	 */    
    final ExportOrderItemsTask task;

}
