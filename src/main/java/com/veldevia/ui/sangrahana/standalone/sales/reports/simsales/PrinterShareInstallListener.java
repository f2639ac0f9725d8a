/*
 * Opens an install page for the printing app when the dialog's positive button is pressed. Each
 * link is built from a link string resource with the app id string appended.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class PrinterShareInstallListener implements DialogInterface.OnClickListener
{
	PrinterShareInstallListener(PrinterShareOpenTask _task) {
		task = _task;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		try {
			// The first attempt uses the primary install link. If no activity can handle that view
			// intent, the catch retries once with the alternative link built the same way.
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder(String.valueOf(task.screen.getString(R.string.link_install_printer_share)))).append(task.screen.getString(R.string.id_printer_share)).toString()));
			task.screen.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// fall back to the alternative install link
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder(String.valueOf(task.screen.getString(R.string.link_install_printer_share_play)))).append(task.screen.getString(R.string.id_printer_share)).toString()));
			task.screen.startActivity(intent);
		}
	}
	
	final PrinterShareOpenTask task;
}
