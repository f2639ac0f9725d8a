/*
 * Serves as the OK button of the inbox SMS Mail message and only cancels that dialog; its task
 * field is kept but unused here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class InboxSmsExportOkListenerAlt implements
		DialogInterface.OnClickListener {
	final InboxSmsExportTask task;

	InboxSmsExportOkListenerAlt(InboxSmsExportTask exportTask) {
		task = exportTask;
	}

	final public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
