/*
 * Cancels the install prompt when its negative button is pressed; the install task passed in is
 * stored but onClick ignores it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class PrinterShareCancelListener implements
		DialogInterface.OnClickListener {
	final PrinterShareInstallTask task;

	PrinterShareCancelListener(PrinterShareInstallTask installTask) {
		task = installTask;
	}

	@Override
	final public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
