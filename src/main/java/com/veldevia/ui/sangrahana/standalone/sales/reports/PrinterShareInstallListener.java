/*
 * Opens an address built by joining two string resources in a VIEW intent from the reports
 * activity. If no activity handles the first prefix, it retries with a second prefix resource and
 * the same suffix resource.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class PrinterShareInstallListener implements
		DialogInterface.OnClickListener {
	final PrinterShareInstallTask task;

	PrinterShareInstallListener(PrinterShareInstallTask installTask) {
		task = installTask;
	}

	@Override
	final public void onClick(DialogInterface dialog, int which) {
		try {
			task.reports
					.startActivity(new Intent(
							"android.intent.action.VIEW",
							Uri.parse(new StringBuilder()
									.append(task.reports
											.getString(2131099663))
									.append(task.reports
											.getString(2131099662)).toString())));
		} catch (ActivityNotFoundException e) {
			task.reports
					.startActivity(new Intent(
							"android.intent.action.VIEW",
							Uri.parse(new StringBuilder()
									.append(task.reports
											.getString(2131099664))
									.append(task.reports
											.getString(2131099662)).toString())));
		}
	}
}
