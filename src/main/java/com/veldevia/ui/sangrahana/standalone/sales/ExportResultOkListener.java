/*
 * OK button of the export and mail result message; it cancels the dialog and leaves the finished
 * task as it is.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class ExportResultOkListener implements
		android.content.DialogInterface.OnClickListener {
	final ExportTask task;

	ExportResultOkListener(final ExportTask task) {
		this.task = task;
	}

	public final void onClick(final DialogInterface dialog,
			final int which) {
		dialog.cancel();
	}
}
