package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

/**
 * The OnClickListener for Mail Option
 * @see android.content.DialogInterface.OnClickListener
 */
final class MailDialogOkListener implements DialogInterface.OnClickListener {

MailDialogOkListener(ExportOrderItemsTask exportOrderItemsTask) {
	this.task = exportOrderItemsTask;
}

@Override
public final void onClick(DialogInterface dialog,
		int which) {
	// Only cancels the saved-to dialog. The report stays in the Mail folder, and no mail is
	// composed by this listener.
	dialog.cancel();

}

/**
 * The reference to the ExportOrderItemsTask from which the dialog was created
 */final ExportOrderItemsTask task;
}
