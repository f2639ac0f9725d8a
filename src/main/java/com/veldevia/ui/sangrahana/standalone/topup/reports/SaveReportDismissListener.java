/*
 * Button handler for the dialog shown after the save report task; a click does nothing beyond the
 * dialog's own dismissal.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

/** Dismiss handler after saving a topup report. */
final class SaveReportDismissListener implements DialogInterface.OnClickListener {
	final SaveReportTask task;

	SaveReportDismissListener(SaveReportTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
