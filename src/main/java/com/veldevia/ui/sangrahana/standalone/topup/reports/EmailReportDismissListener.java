/*
 * Button handler for the dialog shown after the email report task; a click does nothing beyond the
 * dialog's own dismissal.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

/** Dismiss handler after emailing a topup report. */
final class EmailReportDismissListener implements DialogInterface.OnClickListener {
	final EmailReportTask task;

	EmailReportDismissListener(EmailReportTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
